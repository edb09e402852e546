/*
 * Lets the user change their password on a screen that shows the name from
 * Environment.expiredLogName and three password fields, each with a checkbox that reveals or masks
 * it. Watchers on the two new-password fields restyle the confirm button once both hold text. On
 * confirm, a matching non-empty new password is passed with the old one to ModifyPswTask. The
 * screen then closes at once; a mismatch shows a toast instead.
 */
package com.ixvenex.workbench;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvenex.common.Environment;
import com.ixvenex.workbench.common.tasks.ModifyPswTask;

public class ModifyPswActivity extends Activity implements  TextWatcher,View.OnClickListener ,
	CompoundButton.OnCheckedChangeListener{
	private EditText oldPsw,newPsw,newAgain;
	private Button confirm;
	private ImageButton ib_back;
	private CheckBox showOldPsw,showNewPsw,showNewAgainPsw; 
	/**
	 * These hold the values read on the last confirm; they start empty, and only onClick fills
	 * them.
	 */
	private String oldPassword ="";
	private String newPassword ="";
	private String againPassword = "";
	private TextView userName,tv_title;
	private RelativeLayout rl_themeolor;
	/**
	 * This is the filled background the confirm button gets while both new-password fields hold
	 * text; it is built once in onCreate.
	 */
	private GradientDrawable themeDrawable;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.default_shell_modifypsw);
		
		themeDrawable = new GradientDrawable();
		themeDrawable.setColor(Color.parseColor(Environment.themeColor));
		// The eight values give each of the four corners an x and a y radius of 10 pixels.
		themeDrawable.setCornerRadii(new float[] { 10, 10, 10, 10, 10, 10,  
                10, 10 });
		initViews();
	}

	public void initViews() {
		  rl_themeolor=(RelativeLayout) findViewById(R.id.rl_themeolor);
		  // Color.parseColor throws IllegalArgumentException if Environment.themeColor is not a
		  // colour string it recognises.
		  rl_themeolor.setBackgroundColor(Color.parseColor(Environment.themeColor));
	      ib_back = (ImageButton) findViewById(R.id.ib_back); 
	      tv_title=(TextView) findViewById(R.id.tv_title);
	      tv_title.setText("修改密码");
	      userName = (TextView) findViewById(R.id.username);
	      userName.setText(Environment.expiredLogName);
	      
	        oldPsw = (EditText) findViewById(R.id.oldpsw);
	        showOldPsw = (CheckBox) findViewById(R.id.showoldpsw);
	        newPsw = (EditText) findViewById(R.id.newpsw);
	        showNewPsw = (CheckBox) findViewById(R.id.shownewpsw);
	        newAgain = (EditText) findViewById(R.id.newagain);
	        showNewAgainPsw = (CheckBox) findViewById(R.id.shownewaginpsw);
	        confirm = (Button) findViewById(R.id.confirm);
	        
	        ib_back.setOnClickListener(this);
	        showOldPsw.setOnCheckedChangeListener(this);
	        showNewPsw.setOnCheckedChangeListener(this);
	        showNewAgainPsw.setOnCheckedChangeListener(this);
	        // Only the two new-password fields are watched, so typing in the old-password field
	        // never restyles the button.
	        newPsw.addTextChangedListener(this);
	        newAgain.addTextChangedListener(this);
	        confirm.setOnClickListener(this);
	    }

	@Override
	public void onClick(View v) {
	    if(v == ib_back){
	    	this.finish();
	    }
	    if(v == confirm){
	    	oldPassword = oldPsw.getText().toString();
	    	newPassword = newPsw.getText().toString();
	    	againPassword = newAgain.getText().toString();
	    	// An empty new password does nothing at all: no task starts and no message appears.
	    	if(!newPassword.equals("")){
		    	// Example: new "abc" with again "abc" starts the task; "abc" with "abd" shows the
		    	// mismatch toast and keeps the screen open.
		    	if(newPassword.equals(againPassword)){
		    		ModifyPswTask mpt = new ModifyPswTask(oldPassword, newPassword);
		    		mpt.execute();
		    		// The activity finishes right after starting the task, without waiting for it
		    		// to complete.
		    		this.finish();
		    	} else if(!newPassword.equals(againPassword)){
		    		Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
		    	}
	    	}
	    }
	   }
	 @Override
	 public void afterTextChanged(Editable arg0) {
		 // The button looks unfilled while either new field is empty. Once both have text, it
		 // switches to the theme-filled drawable with light grey text.
		 if(newPsw.getText().toString().equals("")||newAgain.getText().toString().equals(""))
		 {//改变按钮的颜色   
	        	confirm.setTextColor(Color.parseColor(Environment.themeColor));
	        	confirm.setBackgroundResource(R.drawable.default_shell_modifypsw_save);
	            }else
	        {confirm.setTextColor(Color.rgb(245, 245,245 ));
	         confirm.setBackground(themeDrawable);
	          }
	    }

	 @Override
	 public void beforeTextChanged(CharSequence s, int start, int count,
	            int after) {
	    }

	 @Override
	 public void onTextChanged(CharSequence s, int start, int before, int count) {
	 }   

@Override
public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {	
		//oldPassword
		if(buttonView == showOldPsw){
			// HideReturnsTransformationMethod shows the plain text, while
			// PasswordTransformationMethod masks it.
			if (isChecked) {
		         //显示密码
				 oldPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		     }else{
		         //隐藏密码
		    	 oldPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
		     }
			 //光标移动
			 oldPsw.setSelection(oldPsw.getText().length());
			 }else if(buttonView == showNewPsw){
		           //newPassword
				if(isChecked){
					 newPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				}else{
					newPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
				}
				   // Setting the selection to the text length puts the cursor after the last
				   // character once the display changes; each branch does this for its own field.
				   newPsw.setSelection(newPsw.getText().length());
			}else if(buttonView == showNewAgainPsw){
				//againPassword
				if(isChecked){
					 newAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				}else{
					 newAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
				}
				newAgain.setSelection(newAgain.getText().length());
			}
	}
}
