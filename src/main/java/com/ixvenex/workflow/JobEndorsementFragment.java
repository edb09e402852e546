/*
 * Collects chosen users and a note for a workflow step and submits them through
 * WorkflowRequest.addition. onCreateContentView inflates the layout, injects the routed
 * WorkFlowModel and copies its IDs into fields. Tapping the add button opens the people picker,
 * whose result comes back through the effect handler registered in onAttach and fills userIds and
 * the names field. The top-bar confirm button refuses to submit while userIds is empty; otherwise
 * it runs EndorsementTask on this fragment's single-thread executor, which calls the service off
 * the main thread and pops back to JobListFragment when the reply's success flag is "T".
 */
package com.ixvenex.workflow;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvenex.common.Environment;
import com.ixvenex.common.arch.TopBarSupportingFragment;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.workflow.api.WorkflowRequest;
import com.ixvenex.workflow.model.AdditionVo;
import com.ixvenex.workflow.model.WorkFlowModel;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.arch.effect.MapEffect;
import com.qmuiteam.qmui.arch.effect.QMUIFragmentMapEffectHandler;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Callers reach this screen by this route path and must pass a WorkFlowModel as "workflow_data",
 * because onCreateContentView reads its getters without a null check.
 */
@Route(path = "/workflow/job-endorsement")
public class JobEndorsementFragment extends TopBarSupportingFragment implements android.view.View.OnClickListener {
  @BindView(R2.id.topbar)
  QMUITopBarLayout mTopBar;
  private View mView;
  private LayoutInflater mInflater;
  // data
  @Autowired(name = "workflow_data")
  WorkFlowModel mWorkFlowData;
  private String token;
  private String workflowID = "";
  private String infoID = "";
  private String nodeID = "";
  private String userID = "";
  private String goNo = "";

  private String dealConclusion = "";
  /**
   * Stays empty until the picker effect delivers user IDs; the confirm button treats the empty
   * string as "nobody chosen".
   */
  private String userIds = "";
  /**
   * Owned by this fragment and shut down in onDestroy; submitted tasks run one at a time, in
   * submission order.
   */
  private Executor threadExecutor = Executors.newSingleThreadExecutor();

  private EditText et_endorsement;
  private EditText et_person;
  private ImageButton ib_add;

  @Override
  protected View onCreateContentView() {
    mInflater = LayoutInflater.from(getActivity());
    mView = LayoutInflater.from(getActivity()).inflate(R.layout.wf_job_endorsement, null);

    // Injection must come before the mWorkFlowData reads below, or the field is still null and the
    // getters throw.
    ARouter.getInstance().inject(this);
    ButterKnife.bind(this, mView);
    // initView needs mView from the inflation above, and initUIEvents needs ib_add, which initView
    // assigns.
    initView();
    initUIEvents();

    token = Environment.getToken();
    workflowID = mWorkFlowData.getWorkflowId();
    infoID = mWorkFlowData.getWfInfoId();
    nodeID = mWorkFlowData.getNodeId();
    userID = mWorkFlowData.getUserId();
    goNo = mWorkFlowData.getGoNo();
    dealConclusion = mWorkFlowData.getDealConclusion();

    return mView;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Receives the people chosen in the appoint-people picker
    registerEffect(this, new QMUIFragmentMapEffectHandler() {
      @Override
      public boolean shouldHandleEffect(@NonNull MapEffect effect) {
        // Only effects tagged with the picker's route path are handled here.
        return "/workflow/appoint-people-picker".equals(effect.getValue("__route_path__"));
      }

      @Override
      public void handleEffect(@NonNull MapEffect effect) {
        // Both values are cast to String, so the picker must store strings under these keys or a
        // ClassCastException follows.
        userIds = (String) effect.getValue("user_id");
        String usernames = (String) effect.getValue("user_name");
        et_person.setText(usernames);
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    ((ExecutorService) threadExecutor).shutdown();
  }

  @Override
  protected void initTopBar() {
    super.initTopBar();
    mTopBar.addRightTextButton(R.string.confirm, View.generateViewId()).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // With no users picked, the toast asks the user to choose someone and no request is sent.
        if(userIds.equals(""))
        {
          Toast.makeText(getContext(), "请选择加签人！", Toast.LENGTH_SHORT).show();
        } else {
          new EndorsementTask().executeOnExecutor(threadExecutor);
        }
      }
    });
    mTopBar.setTitle("加签");
  }

  private void initView() {
    et_endorsement = mView.findViewById(R.id.et_endorsement);
    et_person = mView.findViewById(R.id.et_person);
    ib_add = mView.findViewById(R.id.ib_add);
  }

  private void initUIEvents() {
    ib_add.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    if (v == ib_add) {
      // Forwards the same WorkFlowModel to the picker under the same "workflow_data" key.
      QMUIFragment fragment = (QMUIFragment) ARouter.getInstance()
              .build("/workflow/appoint-people-picker")
              .withSerializable("workflow_data", mWorkFlowData)
              .navigation();
      startFragment(fragment);
    }
  }

  private class EndorsementTask extends AsyncTask<Void, Void, ApiResponse<AdditionVo>> {


    @Override
    protected void onPreExecute() {
      super.onPreExecute();
      // The loading layer is keyed by this task and hidden with the same key on every
      // onPostExecute path.
      showLoadingLayer(this);
    }

    @Override
    protected ApiResponse<AdditionVo> doInBackground(Void... params) {
      try {
        // Sends the IDs copied at creation, the picked user IDs and the note text; any exception
        // is reported and turned into a null result.
        return WorkflowRequest.addition(token, workflowID, nodeID, nodeID, infoID, userID, goNo, dealConclusion, userIds, et_endorsement.getText().toString());
      } catch (Exception ex) {
        Environment.showException(ex);
      }
      return null;
    }

    @Override
    protected void onPostExecute(ApiResponse<AdditionVo> api) {
      super.onPostExecute(api);
      // A null result means the request failed and was already reported, so only the loading layer
      // is removed.
      if (api == null) {
        hideLoadingLayer(this);
        return;
      }
      try {
        AdditionVo addition = api.getResult();
        AdditionVo.WorkFlow workFlow = addition.getWorkFlow();
        String message = workFlow.getMessage();
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        // Only a success flag of "T" leaves the screen; any other flag keeps the form open after
        // the message toast, so the user can submit again.
        if(workFlow.getSuccess().equals("T")) {
          popBackStack(JobListFragment.class);
        }
      } catch (Exception ex) {
        Environment.showException(ex);
      } finally {
        // The finally block hides the layer even when reading the reply throws, for example on a
        // null result or workflow.
        hideLoadingLayer(this);
      }
    }
  }
}
