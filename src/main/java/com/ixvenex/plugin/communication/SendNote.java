/*
 * Presents a form for sending a notice: a category picked from a popup list, recipients chosen in
 * AddUser, an urgent switch, a title and content. TypeListTask loads the categories when the view
 * is created and builds the adapter that the popup uses, so the category picker depends on that
 * task having finished. AddUser reports recipients through onUser, which stores ids and display
 * names in fields. Send reads those fields together with codeNo, isUrgent and the text fields when
 * it runs. After a successful send it publishes an MQX notice message naming the sender and the
 * recipients.
 */
package com.ixvenex.plugin.communication;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvenex.common.Environment;
import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.common.data.datatable.DataTable;
import com.ixvenex.common.util.IBackListener;
import com.ixvenex.message.mqx.client.MqxMessage;
import com.ixvenex.message.mqx.client.callback.MqxSendCallback;
import com.ixvenex.oba.api.CommunicationRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.DataTableVo;

import java.util.List;

import org.apache.commons.collections4.map.CaseInsensitiveMap;

public class SendNote extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, ISelectUserListener {
    private View view;

    private RelativeLayout rl_themecolor;
    private ImageButton btn_back;

    private TextView tv_send;

    private EditText et_type;
    private EditText et_receiveUser;
    private ImageButton ib_add;
    private Switch swt_urgent;
    private EditText et_title;
    private EditText et_content;

    private PopupWindow popupWindow;
    private MyAdapter adapter;
    private List<DataRow> rows;

    /**
     * Set from the chosen category row; null until a category is picked and passed that way to
     * sendNoteSend.
     */
    private String codeNo;
    private String codeName;
    /**
     * The six recipient fields are filled only by onUser; Send passes the id fields and the names
     * feed the receiver text box.
     */
    private String userIds;
    private String userGroupIds;
    private String computerIds;
    private String userNames;
    private String userGroupNames;
    private String computerNames;
    /**
     * Kept as the string "1" or "0" by onCheckedChanged and sent as-is.
     */
    private String isUrgent = "0";


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.sendnote, container, false);

        initView();
        // Loads categories as soon as the view exists; rows and adapter stay null until it
        // completes.
        new TypeListTask().execute();
        return view;
    }

    private void initView() {
        rl_themecolor = view.findViewById(R.id.rl_themecolor);
        // The theme colour is read once here, so later theme changes do not recolour this screen.
        rl_themecolor.setBackgroundColor(Color.parseColor(Environment.themeColor));
        btn_back = view.findViewById(R.id.btn_back);
        tv_send = view.findViewById(R.id.tv_send);

        et_type = view.findViewById(R.id.et_type);
        et_receiveUser = view.findViewById(R.id.et_receiveUser);
        ib_add = view.findViewById(R.id.ib_add);
        swt_urgent = view.findViewById(R.id.swt_urgent);
        et_title = view.findViewById(R.id.et_title);
        et_content = view.findViewById(R.id.et_content);

        btn_back.setOnClickListener(this);
        tv_send.setOnClickListener(this);
        et_type.setOnClickListener(this);
        ib_add.setOnClickListener(this);
        swt_urgent.setOnCheckedChangeListener(this);

        // Static registration with AddUser, so the recipient selection made there arrives in
        // onUser.
        AddUser.addListener(SendNote.this);
    }

    @Override
    public void onClick(View view) {
        if (view == btn_back) {
            ((IBackListener) getActivity()).backTo(this);
        } else if (view == tv_send) {
            // A new task is created for each tap, because an AsyncTask instance runs only once.
            new Send().execute();
        } else if (view == ib_add) {
            //跳转到添加用户界面
            startActivityForResult(new Intent(getActivity(), AddUser.class), 0);
        } else if (view == et_type) {
            // A fresh popup view is inflated on each tap and wired to the adapter built by
            // TypeListTask.
            View popView = LayoutInflater.from(getActivity()).inflate(R.layout.type_data, null);
            RelativeLayout rl_title = popView.findViewById(R.id.rl_title);
            rl_title.setBackgroundColor(Color.parseColor(Environment.themeColor));
            ListView lv_type = popView.findViewById(R.id.lv_type);
            TextView tv_detail = popView.findViewById(R.id.tv_detail);
            tv_detail.setText("分类");
            TextView tv_title = popView.findViewById(R.id.tv_title);
            tv_title.setText("");
            lv_type.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            lv_type.setAdapter(adapter);
            lv_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The position indexes the same rows list the adapter draws, so the tapped row
                    // and the stored code match.
                    DataRow dataRow = rows.get(i);
                    if (dataRow != null) {
                        CaseInsensitiveMap data = dataRow.getData();
                        if (data != null) {
                            if (data.containsKey("CODENO")) {
                                codeNo = data.get("CODENO").toString();
                            }
                            if (data.containsKey("CODENAME")) {
                                codeName = data.get("CODENAME").toString();
                            }
                        }
                    }
                    // A row lacking CODENAME leaves the previous codeName, which is then written
                    // back into the type field.
                    popupWindow.dismiss();
                    et_type.setText(codeName);
                }
            });

            ImageButton btn_back = popView.findViewById(R.id.btn_back);
            btn_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });

            // The popup covers the full screen, and showAtLocation below places it at CENTER with
            // no offset.
            int w = ViewGroup.LayoutParams.MATCH_PARENT;
            int h = ViewGroup.LayoutParams.MATCH_PARENT;

            // The final true makes the popup focusable, so it takes key input while shown.
            popupWindow = new PopupWindow(popView, w, h, true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setTouchable(true);
            // Returning false lets every touch go on to the popup's own views.
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return false;
                }
            });
            popupWindow.showAtLocation(popView, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * 获取公告分类列表
     */
    private class TypeListTask extends AsyncTask<Void, Void, ApiResponse<DataTableVo>> {

        @Override
        protected ApiResponse doInBackground(Void... voids) {
            ApiResponse<DataTableVo> response = null;
            try {
                response = CommunicationRequest.sendNoteTypeList(Environment.getToken());
            } catch (Exception e) {
                Environment.showException(e);
            }
            return response;
        }

        @Override
        protected void onPostExecute(ApiResponse<DataTableVo> apiResponse) {
            super.onPostExecute(apiResponse);
            if (apiResponse == null) {
                return;
            }
            try {
                DataTableVo dataTableVo = apiResponse.getResult();
                // The result table's rows become the list that both MyAdapter and the item click
                // handler index into.
                DataTable dataTable = dataTableVo.asDataTable();
                if (dataTable == null) {
                    return;
                }
                rows = dataTable.getRows();
                // Built only after rows is set, because getCount and getView read rows directly.
                adapter = new MyAdapter(getActivity());
            } catch (Exception e) {
                Environment.showException(e);
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Maps the switch state to the string flag the send request expects.
        if (b) {
            isUrgent = "1";
        } else {
            isUrgent = "0";
        }
    }

    @Override
    public void onUser(String userIds, String userGroupIds, String computerIds, String userNames, String userGroupNames, String computerNames) {
        this.userIds = userIds;
        this.userGroupIds = userGroupIds;
        this.computerIds = computerIds;
        this.userNames = userNames;
        this.userGroupNames = userGroupNames;
        this.computerNames = computerNames;
        // Joined as groups, users, then computers: groups "G", users "U", computers "C" gives
        // "G;U;C", and groups "G", users "", computers "C" gives "G;;C".
        String names = "";
        if (!userGroupNames.equals("")) {
            names += userGroupNames + ";";
        }
        if (!userNames.equals("")) {
            names += userNames;
        }
        if (!computerNames.equals("")) {
            names += ";" + computerNames;
        }
        et_receiveUser.setText(names);
    }

    private class MyAdapter extends BaseAdapter {

        private LayoutInflater mInflater;

        public MyAdapter(Context context) {
            this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // Counts the shared rows field loaded by TypeListTask.
            return rows.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself rather than a row; callers read rows by index instead.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // Recycles views: a new row gets a ViewHolder that stores itself as the tag, and a
            // reused row reads that tag back.
            if (view == null) {
                view = mInflater.inflate(R.layout.type_item, null);
                holder = new ViewHolder(view);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            DataRow dataRow = rows.get(i);
            if (dataRow != null) {
                CaseInsensitiveMap data = dataRow.getData();
                if (data != null) {
                    // Keys are looked up case-insensitively; the name fills tv_name and the code
                    // fills tv_no.
                    String type_name = data.get("CODENAME").toString();
                    String type_pk = data.get("CODENO").toString();
                    holder.tv_name.setText(type_name);
                    holder.tv_no.setText(type_pk);
                }
            }
            return view;
        }

        class ViewHolder {
            TextView tv_name;
            TextView tv_no;

            public ViewHolder(View view) {
                tv_name = (TextView) view.findViewById(R.id.tv_name);
                tv_no = (TextView) view.findViewById(R.id.tv_no);
                view.setTag(this);
            }
        }

    }

    private class Send extends AsyncTask<Void, Void, ApiResponse> {

        /**
         * Supplies the toRoles value of the MQX message; nothing in this class assigns it.
         */
        String roles="";

        @Override
        protected ApiResponse doInBackground(Void... voids) {
            ApiResponse response = null;
            try {
                // Title and content are read from the fields when the task runs, so they reflect
                // the text at tap time.
                response = CommunicationRequest.sendNoteSend(Environment.getToken(), userGroupIds, Environment.getUserId(), userIds, computerIds,
                        codeNo, isUrgent, et_title.getText().toString(), et_content.getText().toString());
            } catch (Exception e) {
                Environment.showException(e);
            }
            return response;
        }

        @Override
        protected void onPostExecute(ApiResponse apiResponse) {
            super.onPostExecute(apiResponse);
            if (apiResponse == null) {
                return;
            }
            try {
                // A toast and the MQX notice happen only on success; a failed response shows
                // nothing.
                if (apiResponse.isSuccess()){
                    Toast.makeText(getActivity().getApplicationContext(), "发布成功", Toast.LENGTH_SHORT).show();
                    // Built as JSON by string concatenation, so an id field that is still null
                    // appears as the text null inside its quotes.
                    String msgInfo = "{\"sender\":\"" + Environment.getUserId() + "\",\"toUsers\":\""
                            + userIds + "\",\"toComputers\":\"" + computerIds + "\",\"toGroups\":\"" + userGroupIds
                            + "\",\"toRoles\":\"" + roles + "\"}";
                    // Publishes the notice under the "SYSOBA__NOTICE" name; the callback only logs
                    // the data of the message it receives.
                    Environment.communicationContainer.mqxManager.sendMqxMessage(msgInfo, "SYSOBA__NOTICE", new MqxSendCallback() {
                        @Override
                        public void onSendCallback(MqxMessage message) {
                            Log.e("SENDNOTE", message.getData());
                        }
                    },"");
                }
            } catch (Exception e) {
                Environment.showException(e);
            }
        }
    }


}
