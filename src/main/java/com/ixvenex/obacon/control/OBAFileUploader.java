/*
 * A form control that lets the user collect local files or a camera photo, edit upload options for
 * each file, and send each file to the server, in chunks when it is large. When no OBAOpenFile
 * event is bound, the append button posts a source-picker request over EventBus; result events are
 * matched by stored request ids and turned into FileProperty entries and DataRow rows, which the
 * list adapter shows inside an XPopup full-screen popup. Tapping a row opens one shared bottom
 * dialog whose widgets write back into the FileProperty at currentPosition, and a long press
 * offers removal. The upload button starts one AsyncTask per file, and each task fires the
 * configured Prepare, Progress and then Success or Failed event with that file's parameters.
 * Picker and camera results only arrive after onLoad registers the control on EventBus; onClosed
 * unregisters it.
 */
package com.ixvenex.obacon.control;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvenex.common.Environment;
import com.ixvenex.common.R;
import com.ixvenex.common.camera.CameraOptions;
import com.ixvenex.common.data.datatable.DataColumn;
import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.common.data.datatable.DataTable;
import com.ixvenex.common.data.listener.DataViewEventListener;
import com.ixvenex.common.events.CameraOpenEvent;
import com.ixvenex.common.events.CameraResultEvent;
import com.ixvenex.common.events.FilePickerOpenEvent;
import com.ixvenex.common.events.FilePickerResultEvent;
import com.ixvenex.common.events.UploadFileSourcePickerOpenEvent;
import com.ixvenex.common.events.UploadFileSourcePickerResultEvent;
import com.ixvenex.common.filepicker.FilePickerOptions;
import com.ixvenex.common.filepicker.FilePickerType;
import com.ixvenex.common.util.DialogUtil;
import com.ixvenex.common.util.ToastUtil;
import com.ixvenex.commons.json.JsonUtils;
import com.ixvenex.nerwork.api.callback.NewCallBack;
import com.ixvenex.oba.api.FileUpDownRequest;
import com.ixvenex.oba.component.IOBAComponent;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.ResultVo;
import com.ixvenex.obacon.OBAActiveParameter;
import com.ixvenex.obacon.OBAException;
import com.ixvenex.obacon.OBAFunctionEventArg;
import com.ixvenex.obacon.OBAFunctionEventListener;
import com.ixvenex.obacon.ObaFunction;
import com.ixvenex.obacon.callback.EventCallback;
import com.ixvenex.obacon.control.controllistener.IOBAGridItem;
import com.ixvenex.obacon.control.controllistener.OBAActiveParameterSupport;
import com.ixvenex.obacon.control.property.ControlProperties;
import com.ixvenex.obacon.control.property.FileProperty;
import com.ixvenex.obacon.control.property.OBAComponentProperty;
import com.ixvenex.utility.DateUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.map.CaseInsensitiveMap;
import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The control is also passed as the NewCallBack to FileUpDownRequest.upload, and it receives
 * active parameters and grid placement from its window through the implemented interfaces.
 */
public class OBAFileUploader extends LinearLayout implements IOBAComponent, IOBAGridItem, NewCallBack, EventCallback, OBAFunctionEventListener, View.OnClickListener, OBAActiveParameterSupport {
    private static final Logger log = LoggerFactory.getLogger(OBAFileUploader.class);
    /**
     * Success and Message are read from the response JSON in callBack; ObjID and ActiveParameters
     * are read from the setting JSON in the constructor.
     */
    private static final String PROPERTY_SUCCESS = "Success";
    private static final String PROPERTY_MESSAGE = "Message";
    private static final String PROPERTY_OBJID = "ObjID";
    private static final String PROPERTY_ACTIVE_PARAMETER = "ActiveParameters";

    private ListView lv_tableValue; //文件上传列表value

    private Button btnUpload; //上传按钮
    private Button btnAppend; //附加按钮

    private CheckBox is_mapperPath; //映射路径参数

    private CheckBox is_encryption; //加密
    private CheckBox is_zip; //压缩
    private CheckBox is_thumbnail; //生成缩略
    private EditText dir_path; //文件路径
    private EditText file_name; //文件名称

    private EditText request_mark; //文件备注


    /**
     * All dialog listeners read this index into filePropertyList and rows, so it must point at an
     * existing file before any dialog widget fires.
     */
    private int currentPosition; //点击列表获取当前行的Id
    /**
     * Written by fileUpload just before it shows its retry prompt and read when the user confirms;
     * one field is shared by every task and prompt.
     */
    private int currentChunkIndex; //上次中断的currentChunkIndex值
    /**
     * Set to true by the upload click and set to false only when a retry prompt is cancelled; each
     * task checks it before treating its last response as a success.
     */
    private boolean isSuccess; //判断上传是否全部成功

    /**
     * 1024 × 1020 = 1,044,480 bytes; files larger than this are split, and the value is sent with
     * every request.
     */
    private final int chunkSize = 1024 * 1020; //文件分片块大小
    /**
     * Shared by all tasks: each doInBackground resets it to 1 and may then overwrite it, and
     * fileUpload sends its current value.
     */
    private int chunkCount = 1; //文件分片数量


    /**
     * Filled by bindEvents under each event's own id, but looked up by EventTypeEnum name, so an
     * event fires only when its id equals that name.
     */
    private Map<String, ObaEvent> actDatas = new HashMap<>();

    private Dialog mShareDialog;

    /**
     * Keys are list positions, not row identities; getCount uses the map's size and getView looks
     * rows up by position, so a row is found only when its key equals its position.
     */
    private Map<Integer, DataRow> rows = new HashMap<Integer, DataRow>(); //文件上传列表value
    /**
     * Filled by getView as rows are drawn, so it holds bars only for positions already rendered;
     * the upload code skips any position that has no bar.
     */
    private Map<Integer, ProgressBar> progressBarList = new HashMap<>(); //进度条集合
    /**
     * Kept parallel to rows: index i here and key i in rows describe the same file.
     */
    private List<FileProperty> filePropertyList = new ArrayList<FileProperty>(); //待上传文件属性列表
    private String fileNameColumn = "CODENAME"; //文件名列名
    /**
     * Sent with every chunk; each task replaces it with a millisecond timestamp, and
     * setBreakPointId can also set it from outside.
     */
    private String breakPointId;
    // region OBA属性

    public ControlProperties controlProperties = new ControlProperties(this);

    /**
     * Read from the ObjID setting; it is the key the constructor registers this control under with
     * the manager, and it is sent with every upload.
     */
    private String objID = ""; //主键, 标识需绑定的组件标识

    private String message = ""; //文件上传结果信息


    private OBAComponentProperty isImmediately = new OBAComponentProperty("IsImmediately", "true");

    private OBAComponentProperty appId = new OBAComponentProperty("AppID", "YOUR_APP_ID");

    private OBAComponentProperty appKey = new OBAComponentProperty("AppKey", "YOUR_APP_KEY");

    private OBAComponentProperty userName = new OBAComponentProperty("UserName", "admin");

    private OBAComponentProperty success = new OBAComponentProperty("Success", "false");

    /**
     * IsEncryption, IsZip, IsThumbnail, DirPath, Operation, RequestMark, StorageParams and
     * MapperPath seed each new FileProperty in performUpload, so changing them affects only files
     * added afterwards.
     */
    private OBAComponentProperty isEncryption = new OBAComponentProperty("IsEncryption", "false");

    private OBAComponentProperty isZip = new OBAComponentProperty("IsZip", "false");

    private OBAComponentProperty isThumbnail = new OBAComponentProperty("IsThumbnail", "false");

    private OBAComponentProperty fileName = new OBAComponentProperty("FileName", "");

    private OBAComponentProperty dirPath = new OBAComponentProperty("DirPath", "test/1");

    private OBAComponentProperty operation = new OBAComponentProperty("Operation", "insert");

    private OBAComponentProperty mapperPath = new OBAComponentProperty("MapperPath", "false");

    private OBAComponentProperty storageParams = new OBAComponentProperty("StorageParams", "");

    private OBAComponentProperty requestMark = new OBAComponentProperty("RequestMark", "");

    /**
     * Parsed in onUploadTypePickerResultEvent as ';'-separated entries, each in the form
     * label|pattern.
     */
    private OBAComponentProperty filter = new OBAComponentProperty("Filter", "");

    private OBAComponentProperty optionNo = new OBAComponentProperty("OptionNo", "");

    /**
     * Each id holds the event id of the last request posted; result handlers ignore events with
     * any other id, and -1 means no request is pending. They are volatile because the ASYNC
     * subscribers read them on background threads.
     */
    private volatile long mUploadTypePickerResultEventId = -1;

    private volatile long mFilePickerResultEventId = -1;

    private volatile long mCameraResultEventId = -1;

    /**
     * Collects the picked paths; it is cleared only when a new source choice arrives, and
     * performUpload reads it.
     */
    private volatile List<String> mFilePathResult = new ArrayList<>();

    /**
     * Set from a camera result; performUpload uses it only when no file paths were picked.
     */
    private volatile String mPhotoPathResult;


    private int gridColumn=0;
    private int gridRow = 0;
    private int gridColumnSpan = 1;
    private int gridRowSpan = 1;
    /**
     * Filled by the constructor from the ActiveParameters setting, keyed by parameter id; a
     * repeated id keeps the last entry.
     */
    private HashMap<String, OBAActiveParameter> activeParameters = new HashMap<>();
    /**
     * Filled by setParamVal; getInParameters turns it into JSON, and parseParameter turns that
     * JSON into the request parameters.
     */
    private HashMap<String, String> inParameters = new HashMap<>();

    private JSONObject jsonSetting;
    private OBAWindow window;
    private ObaFunction manager;
    private FileUploaderAdapter adapter;
    private DataTable dataTable;

    /**
     * Throws JSONException when ObjID is missing. ActiveParameters is read only when its value is
     * a JSON array; any other type is ignored without error.
     */
    public OBAFileUploader(OBAWindow otWindow, JSONObject setting) throws JSONException, OBAPropertyException {
        super(otWindow.getManager().getContext());
        this.jsonSetting = setting;
        this.window = otWindow;
        this.manager = otWindow.getManager();
        this.objID = setting.getString(PROPERTY_OBJID);
        otWindow.getManager().getItems().put(getObjId(), this);
        adapter = new FileUploaderAdapter(getContext());
        dataTable = new DataTable();
        // The table has only this column, and each row stores its display name under it.
        dataTable.addColumn(new DataColumn(fileNameColumn, String.class));

        if (this.jsonSetting.has(PROPERTY_ACTIVE_PARAMETER)) {
            if (this.jsonSetting.get(PROPERTY_ACTIVE_PARAMETER) instanceof JSONArray) {
                JSONArray jsonActiveParameters = this.jsonSetting.getJSONArray(PROPERTY_ACTIVE_PARAMETER);
                for (int i = 0; i < jsonActiveParameters.length(); i++) {
                    JSONObject jsonActiveParameter = jsonActiveParameters.getJSONObject(i);
                    OBAActiveParameter activeParameter = new OBAActiveParameter(this.getWindow_2().getManager(), jsonActiveParameter);
                    activeParameters.put(activeParameter.getParamId(), activeParameter);
                }
            }
        }

    }

    //开始上传文件
    public void upload() throws Throwable{
        // Only opens the picker; the actual sending starts from the upload button inside it.
        this.showPicker();
    }

    public void showPicker() {
        // Each call builds a new popup and inflates a new picker view, and createPicker rebinds
        // btnUpload and btnAppend, so onClick matches the buttons of the latest picker. The
        // adapter and the file lists belong to the control and carry over between calls.
        mPickerPopupView = (FileUploaderPickerPopupView) new XPopup.Builder(this.getContext())
                .popupAnimation(PopupAnimation.TranslateFromRight)
                .asCustom(new FileUploaderPickerPopupView(this.getContext()));
        View contentView = createPicker();
        // Called before show, while mObaContainer is still null, so this call only stores the
        // view; onCreate adds it to the container later with force.
        mPickerPopupView.setContentView(contentView);
        mPickerPopupView.show();
    }

    public void hidePicker() {
        // Does nothing when no picker has been shown yet.
        if (mPickerPopupView != null) mPickerPopupView.dismiss();
    }

    private FileUploaderPickerPopupView mPickerPopupView;

    /**
     * Full-screen popup that shows a single swappable content view in its content_view container,
     * below a top bar with a back button.
     */
    public class FileUploaderPickerPopupView extends FullScreenPopupView {
        FrameLayout mObaContainer;
        @BindView(R.id.topbar)
        QMUITopBarLayout mTopBar;
        View mPickerView;

        public FileUploaderPickerPopupView(Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return com.ixvenex.oba.component.R.layout.default_combobox_listview_picker;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            View view = this.getPopupContentView();
            // Fills mTopBar through the view binding; it must run before initTopBar, which uses
            // mTopBar.
            ButterKnife.bind(this, view);
            mObaContainer = view.findViewById(com.ixvenex.oba.component.R.id.content_view);
            initTopBar();
            // Force is needed because mPickerView already equals this view, and the unforced path
            // would return without adding it.
            FileUploaderPickerPopupView.this.setContentView(mPickerView, true);
        }

        protected void initTopBar() {

            mTopBar.addLeftBackImageButton().setOnClickListener(v -> {
                FileUploaderPickerPopupView.this.dismiss();
            });
            // mPickerView must already be set, as showPicker does before show. Clicks that its
            // child buttons or list handle do not reach this listener.
            mPickerView.setOnClickListener(v -> {
                FileUploaderPickerPopupView.this.dismiss();
            });
        }

        public void setContentView(View view) {
            this.setContentView(view, false);
        }

        /**
         * Unforced calls ignore null and the view already shown; a forced null empties the
         * container. Without a container yet, only mPickerView changes.
         */
        protected void setContentView(View view, boolean force) {
            if (!force && (mPickerView == view || view == null)) {
                return;
            }

            if (mObaContainer != null) {
                if (mPickerView != null) mObaContainer.removeView(mPickerView);
                if (view != null) mObaContainer.addView(view);
                else mObaContainer.removeAllViews();
            }
            mPickerView = view;
        }
    }

    public View createPicker() {
        View view = LayoutInflater.from(this.getContext()).inflate(com.ixvenex.obacon.R.layout.default_oba_file_uploader, null);
        btnUpload = view.findViewById(com.ixvenex.obacon.R.id.btn_upload); //上传列表中的按钮
        btnUpload.setOnClickListener(this);

        btnAppend = view.findViewById(com.ixvenex.obacon.R.id.btn_append); //上传列表中的按钮
        btnAppend.setOnClickListener(this);

        lv_tableValue = view.findViewById(com.ixvenex.obacon.R.id.lv_tableValue); //上传列表
        // Single choice lets the list mark the row the user tapped.
        lv_tableValue.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lv_tableValue.setAdapter(adapter);

        //绑定ListView点击监听器
        lv_tableValue.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                // Asks for confirmation first; the position captured here is the one removed when
                // the user confirms.
                DialogUtil.Builder builder = new DialogUtil.Builder(getContext(), com.ixvenex.obacon.R.string.alert, "确定删除");
                builder.setPositiveButton(com.ixvenex.obacon.R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Removes the file, then moves each later row down one key so keys stay
                        // contiguous. Example: rows at 0, 1 and 2 with position 1 deleted leave
                        // two files, so the loop runs once with k = 1 and moves row 2 to key 1.
                        filePropertyList.remove(position);
                        rows.remove(position);
                        for (int k = position; k < filePropertyList.size(); k++) rows.put(k, rows.remove(k + 1));
                        adapter.notifyDataSetChanged();
                        dialog.dismiss();
                    }
                });
                builder.setNavigateButton(com.ixvenex.obacon.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                return true;
            }
        });

        lv_tableValue.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                OBAFileUploader.this.onItemClick(position);
            }
        });

        return view;
    }

    //初始化分享窗口参数
    private void initShareDialog() {
        // Built once, lazily, from showDialog; the same widgets and listeners then serve every
        // row, each writing into the FileProperty at currentPosition when it fires.
        mShareDialog = new Dialog(this.getContext(), com.ixvenex.obacon.R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(true);
        mShareDialog.setCancelable(true);
        // This local window is the dialog's Window and hides the control's OBAWindow field within
        // this method.
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(com.ixvenex.obacon.R.style.share_animation);

        View root = View.inflate(this.getWindow_2().getContext(), com.ixvenex.obacon.R.layout.default_oba_file_uploader_view, null);

// 设置文件属性布局的控件
        is_encryption = root.findViewById(com.ixvenex.obacon.R.id.is_encryption); //是否加密
        is_encryption.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The listener also fires when showDialog loads a changed checked state, which
                // writes the same value back into the file.
                FileProperty fileProperty = filePropertyList.get(currentPosition);
                fileProperty.setIsEncryption(String.valueOf(isChecked));
            }
        });

        is_zip = root.findViewById(com.ixvenex.obacon.R.id.is_zip); //是否压缩
        is_zip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                FileProperty fileProperty = filePropertyList.get(currentPosition);
                fileProperty.setIsZip(String.valueOf(isChecked));
            }
        });

        is_thumbnail = root.findViewById(com.ixvenex.obacon.R.id.is_thumbnail); //是否生成缩略图
        is_thumbnail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                FileProperty fileProperty = filePropertyList.get(currentPosition);
                fileProperty.setIsThumbnail(String.valueOf(isChecked));
            }
        });

        is_mapperPath = root.findViewById(com.ixvenex.obacon.R.id.is_mapperPath); //是否使用映射路径
        is_mapperPath.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                FileProperty fileProperty = filePropertyList.get(currentPosition);
                fileProperty.setIsMapperPath(String.valueOf(isChecked));
            }
        });

        dir_path = root.findViewById(com.ixvenex.obacon.R.id.dir_path); //文件分类路径
        dir_path.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including the setText in showDialog, so the stored path
                // always matches the field.
                FileProperty fileProperty = filePropertyList.get(currentPosition);
                fileProperty.setDirPath(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        file_name = root.findViewById(com.ixvenex.obacon.R.id.file_name); //文件名
        file_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                FileProperty fileProperty = filePropertyList.get(currentPosition);
                fileProperty.setFileName(s.toString());
                // Also rewrites the row's display value and refreshes the list, so the name in the
                // list follows typing; rows must hold a row at currentPosition.
                rows.get(currentPosition).set(fileNameColumn, s.toString()); //通过设置行的值，更新fileNameColumn对应的值
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        request_mark = root.findViewById(com.ixvenex.obacon.R.id.request_mark); //文件备注
        request_mark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                FileProperty fileProperty = filePropertyList.get(currentPosition);
                fileProperty.setRequestMark(s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        window.setContentView(root);
        //窗口宽度充满全屏，高度包裹内容
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Loads the selected file's stored values into the shared widgets, then shows the dialog; the
     * listeners fire during this load, so currentPosition must already be set.
     */
    private void showDialog() {
        if (mShareDialog == null) {
            initShareDialog();
        }
        // get throws for an index out of range instead of returning null; the null check only
        // covers a null element.
        FileProperty fileProperty = filePropertyList.get(currentPosition);
        if (fileProperty != null) {
            is_encryption.setChecked(Boolean.parseBoolean(fileProperty.getIsEncryption()));
            is_zip.setChecked(Boolean.parseBoolean(fileProperty.getIsZip()));
            is_thumbnail.setChecked(Boolean.parseBoolean(fileProperty.getIsThumbnail()));
            is_mapperPath.setChecked(Boolean.parseBoolean(fileProperty.getIsMapperPath()));
            dir_path.setText(fileProperty.getDirPath());
            file_name.setText(fileProperty.getFileName());
            request_mark.setText(fileProperty.getRequestMark());
        }
        mShareDialog.show();
    }

    private void onItemClick(int position) {
        // Must be set before showDialog, because the widget listeners fired by showDialog read it.
        currentPosition = position; //设置当前的行号为点击的行
        showDialog();
        adapter.notifyDataSetChanged(); //是ListView中的数据源发生变化时，通知数据映射关系已经改变，刷新整个集合
    }

    /**
     * Shows one entry per key in rows; getItem and getItemId return the position itself.
     */
    public class FileUploaderAdapter extends BaseAdapter implements DataViewEventListener {
        private LayoutInflater mInflater;

        public FileUploaderAdapter(Context context) {
            this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        //获取行数
        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        //获取每一个行Item的UI效果
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            //加载item布局
            if (convertView == null) {
                convertView = mInflater.inflate(com.ixvenex.obacon.R.layout.default_oba_file_uploader_item, null);
                holder = new ViewHolder(convertView);
            } else {
                // A recycled view already carries its ViewHolder as its tag, set in the ViewHolder
                // constructor.
                holder = (ViewHolder) convertView.getTag();
            }

            DataRow row = rows.get(position); //根据行号获取上传文件列表

            if (row != null) {
                // The cast requires the row data to be a CaseInsensitiveMap, so the column lookup
                // below matches regardless of letter case.
                CaseInsensitiveMap rowData = (CaseInsensitiveMap) row.getData(); //获取每行列的数据
                if (rowData != null && rowData.size() > 0) {
                    String fileName = rowData.get(fileNameColumn).toString(); //根据列名获取列的值
                    holder.uploader_name.setText(fileName); //设置文件列表展示列的值
                    holder.uploader_progressBar.setVisibility(View.VISIBLE);
                    // Drawing a row sets its bar to 0 and registers it under this position for the
                    // upload tasks to update.
                    holder.uploader_progressBar.setProgress(0);

                    progressBarList.put(position, holder.uploader_progressBar);
                }
            }
            return convertView;
        }

        class ViewHolder {
            public TextView uploader_name;
            public ProgressBar uploader_progressBar;

            public ViewHolder(View view) {
                uploader_name = (TextView) view.findViewById(com.ixvenex.obacon.R.id.uploader_name);
                uploader_progressBar = (ProgressBar) view.findViewById(com.ixvenex.obacon.R.id.uploader_progressBar);
                view.setTag(this);
            }
        }

        @Override
        public void onDataTableChange(DataTable oldValue, DataTable newValue) {

        }
    }

    //点击调用上传文件
    @Override
    public void onClick(View view) {
        if (view == btnUpload) {
            // An empty list shows a message and starts nothing.
            if (filePropertyList == null || filePropertyList.size() <= 0) {
                Environment.showMessage(this.getContext(), "上传文件目录为空", "提示", null);
                return;
            }

            try {
                onActiveParameters();
                // Built once and shared by every task started below.
                Map<String, String> params = parseParameter();

                isSuccess = true;
                for (int i = 0; i < filePropertyList.size(); i++) {
                    FileProperty fileProperty = filePropertyList.get(i);
                    ProgressBar progressBar = progressBarList.get(i);
                    // Each bar shows 10 before its task starts. A bar not yet bound by getView for
                    // index i is skipped.
                    if (progressBar != null) progressBar.setProgress(10);

                    // Tasks started with execute() run one after another on AsyncTask's default
                    // serial executor, so each doInBackground resets chunkCount and breakPointId
                    // for its own file before sending.
                    new UploadTask(i, fileProperty, params, this).execute();
                }
            } catch (Exception e) {
                log.error(e.getLocalizedMessage(), e);
                Environment.post(() -> Environment.showException(e));
            }
        } else if (view == btnAppend) {
            // With an OBAOpenFile event bound, that event runs instead of opening the source
            // picker directly.
            ObaEvent.EventTypeEnum event = ObaEvent.EventTypeEnum.OBAOpenFile;
            ObaEvent act = this.actDatas.get(event.toString());
            if (act != null) {
                act.invokeAct(event, this);
            } else {
                afterOBAOpenFile();
            }
        }
    }

    @Override
    public int getColumn() {
        return gridColumn;
    }

    @Override
    public void setColumn(Object value) {
        // The cast unboxes an Integer, so any other type throws ClassCastException and null throws
        // NullPointerException; the other grid setters behave the same.
        this.gridColumn = (int) value;
    }

    @Override
    public int getRow() {
        return gridRow;
    }

    @Override
    public void setRow(Object value) {
        this.gridRow = (int) value;
    }

    @Override
    public int getColumnSpan() {
        return gridColumnSpan;
    }

    @Override
    public void setColumnSpan(Object value) {
        this.gridColumnSpan = (int) value;
    }

    @Override
    public int getRowSpan() {
        return gridRowSpan;
    }

    @Override
    public void setRowSpan(Object value) {
        this.gridRowSpan = (int) value;
    }

    @Override
    public void initLayout() {
        this.controlProperties.invialidateLayout();
    }

    /**
     * Sends one chunk or a whole file with the file's options, the control's credentials and the
     * chunk data (breakPointId, chunkCount, 0-based chunkIndex, chunkSize). Returns null when the
     * request throws IOException, which is printed.
     */
    public ApiResponse<ResultVo> fileUpload(InputStream fileStream, FileProperty file, Map<String, String> params, int chunkIndex) {
        ApiResponse<ResultVo> result = null;
        try {
            result = FileUpDownRequest.upload(fileStream, manager.getObaIfWinId(), Environment.getLggId(), manager.getVersion(), objID, appId.getValue(), appKey.getValue(),
                    userName.getValue(), file.getIsEncryption(), file.getIsZip(), file.getIsThumbnail(), file.getIsMapperPath(), file.getFileName(), file.getDirPath(),
                    file.getOperation(), JsonUtils.writerValueToString(params), file.getRequestMark(),
                    breakPointId, String.valueOf(chunkCount), String.valueOf(chunkIndex), String.valueOf(chunkSize), optionNo.getValue(), this);
            //如果上传失败，弹出是否继续上传对话框
            if (!result.isSuccess()) {
                adapter.notifyDataSetChanged();
                // On a failed response the user is asked whether to resend. Confirming resends the
                // same data with this index. Cancelling clears isSuccess, so no later completion
                // reports success until the next upload click. The value returned is always this
                // attempt's response, never the retry's.
                this.currentChunkIndex = chunkIndex;
                // AsyncTask.execute(Runnable) puts the retry on the default serial executor, so it
                // runs after any upload tasks already queued there.
                Environment.post(() -> {
                DialogUtil.Builder builder = new DialogUtil.Builder(getContext(), "提示", "上传失败，是否继续上传");
                builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AsyncTask.execute(() -> {
                            // A ByteArrayInputStream chunk supports mark, so reset rewinds it to
                            // the start and the same bytes are sent again; a FileInputStream does
                            // not, so the retry reopens the file by path and sends the whole file
                            // with the failed index.
                            try (InputStream retryStream = fileStream.markSupported() ? fileStream : new FileInputStream(file.getFilePath())) {
                                if (fileStream.markSupported()) fileStream.reset();
                                fileUpload(retryStream, file, params, currentChunkIndex);
                            } catch (IOException e) {
                                log.error(e.getLocalizedMessage(), e);
                            }
                        });
                    }
                });
                builder.setNavigateButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isSuccess = false;
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Uploads one file: onPreExecute fires Prepare, and doInBackground reads and sends the file,
     * then fires Progress and either Success or Failed from its background thread.
     */
    private class UploadTask extends AsyncTask<Void, Void, Void> {

        int position;
        FileProperty fileProperty;
        Map<String, String> params;
        OBAFileUploader fileUploader;
        List<ResultVo.ParameterVo> paramList;

        public UploadTask(int position, FileProperty fileProperty, Map<String, String> params, OBAFileUploader fileUploader) {
            this.position = position;
            this.fileProperty = fileProperty;
            this.params = params;
            this.fileUploader = fileUploader;
            // The request mark, file name and directory are copied here, so edits made after the
            // upload click do not change the event parameters.
            paramList = new ArrayList<>(10);
            paramList.add(new ResultVo.ParameterVo("RequestMark", fileProperty.getRequestMark()));
            paramList.add(new ResultVo.ParameterVo("FileName", fileProperty.getFileName()));
            paramList.add(new ResultVo.ParameterVo("DirPath", fileProperty.getDirPath()));
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            fileUploader.invokeAct(ObaEvent.EventTypeEnum.Prepare, paramList);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // A new id for each file, taken from the current time in milliseconds; every chunk of
            // this file is sent with it.
            breakPointId = "OBAFileUploader_" + DateUtil.getCalendar(new Date()).getTimeInMillis();
            chunkCount = 1;
            // Any exception in this block, including a missing file, is only logged by the catch
            // below, and then no Success or Failed event fires.
            try {
                File uploadFile = new File(fileProperty.getFilePath());

                long fileSize = FileUtils.sizeOf(uploadFile);

                System.out.println("文件大小：" + fileSize + " 字节");

                fileUploader.invokeAct(ObaEvent.EventTypeEnum.Progress, paramList);

                ApiResponse<ResultVo> result = null;
                // A file of exactly chunkSize bytes takes the single-request path.
                if (fileSize > chunkSize) {

                    // Ceiling division: a 2,500,000-byte file gives 2,500,000 / 1,044,480 = 2 with
                    // remainder 411,040, so chunkCount is 3.
                    chunkCount = (int) (fileSize % chunkSize != 0 ? fileSize / chunkSize + 1 : fileSize / chunkSize);

                    File file = new File(fileProperty.getFilePath());
                    if (file.exists() && file.isFile()) {
                        int progress = 0;
                        int chunkIndex = 0;
                        try (FileInputStream fileInputStream = new FileInputStream(file)) {
                        ByteArrayOutputStream chunkOS;
                        long offset = 0; //开始
                        long readLength; //每次复制长度
                        while (chunkIndex < chunkCount) {
                            chunkOS = new ByteArrayOutputStream();
                            // progress counts bytes read from the whole file, and each chunk reads
                            // up to min(offset + chunkSize, fileSize). For 2,500,000 bytes the
                            // limits are 1,044,480, 2,088,960 and 2,500,000, giving chunks of
                            // 1,044,480, 1,044,480 and 411,040 bytes.
                            readLength = Math.min(offset + chunkSize, fileSize);
                            while (progress < readLength) {
                                // If the file is shorter than fileSize by now, read() returns -1
                                // and write keeps its low eight bits, so each missing byte is
                                // written as 0xFF.
                                chunkOS.write(fileInputStream.read());
                                progress++;
                            }
                            offset += chunkSize;
                            chunkOS.close();

                            // Integer step per chunk: with 3 chunks it is 33, so the bar shows 33,
                            // 66 and 99 before each send; with more than 100 chunks it is 0.
                            int result1 = 100 / chunkCount;
                            chunkIndex++;

                            ProgressBar progressBar = progressBarList.get(position);
                            if (progressBar != null) progressBar.setProgress(result1 * chunkIndex);
                            // Chunks go out one at a time on this thread; only the response to the
                            // last chunk stays in result and decides the outcome.
                            result = fileUpload(new ByteArrayInputStream(chunkOS.toByteArray()), fileProperty, params, chunkIndex - 1);
                        }
                        }
                    } else {
                        throw new Exception("指定文件不存在！");
                    }
                } else {
                    ProgressBar progressBar = progressBarList.get(position);
                    // On the single-request path the bar shows full before the send starts.
                    if (progressBar != null) progressBar.setProgress(100);
                    // On failure, the retry for this stream reopens the file by path, because
                    // FileInputStream has no mark support.
                    result = fileUpload(new FileInputStream(uploadFile.getPath()), fileProperty, params, 0);
                }

                // Success also needs isSuccess to still be true, and a cancelled retry prompt for
                // any file sets it to false.
                if (isSuccess && result != null && result.isSuccess()) {
                    // The list changes go through Environment.post rather than being made on this
                    // background thread.
                    Environment.post(() -> {
                        filePropertyList.remove(fileProperty);
                        rows.remove(position);
                        progressBarList.remove(position);
                        adapter.notifyDataSetChanged();
                    });
                    ResultVo resultVo = result.getResult();
                    Map returnValue = (Map) resultVo.getReturnValue();
                    // The return value must be a Map with a FileId entry; otherwise the cast or
                    // toString throws, the catch only logs, and no Success event fires.
                    paramList.add(new ResultVo.ParameterVo("FileID", returnValue.get("FileId").toString()));
                    paramList.add(new ResultVo.ParameterVo("Success", "true"));
                    fileUploader.invokeAct(ObaEvent.EventTypeEnum.Success, paramList);
                } else {
                    paramList.add(new ResultVo.ParameterVo("Success", "false"));
                    // A null result, from an IOException in fileUpload, is reported with a generic
                    // failure message.
                    paramList.add(new ResultVo.ParameterVo("Message", result == null ? "上传失败" : result.getMessage()));
                    fileUploader.invokeAct(ObaEvent.EventTypeEnum.Failed, paramList);
                }

            } catch (Exception e) {
                log.error(e.getLocalizedMessage(), e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);

        }
    }

    /**
     * Builds a ParamId to ParamValue map from the JSON form of inParameters. Returns an empty map
     * when no parameter is set and null if reading fails.
     */
    public Map<String, String> parseParameter() {
        Map<String, String> params = new HashMap<>(5);
        try {
            JSONArray inParameters = getInParameters();

            if (inParameters != null && inParameters.length() > 0) {
                for (int i = 0; i < inParameters.length(); i++) {
                    JSONObject jsonObject = inParameters.getJSONObject(i);
                    params.put(jsonObject.getString("ParamId"), jsonObject.getString("ParamValue"));
                }
            }

            return params;
        } catch (Exception e) {
            log.error(e.getLocalizedMessage(), e);
            return null;
        }
    }

    @Override
    public void setParamVal(String name, Object value) {
        // Stores the string form of the value; a null value throws NullPointerException, and a
        // repeated name replaces the earlier value.
        inParameters.put(name, value.toString());
    }

    @Override
    public HashMap<String, OBAActiveParameter> getActiveParameters() {
        return this.activeParameters;
    }

    @Override
    public void setActiveParameters(HashMap<String, OBAActiveParameter> activeParameters) {
        this.activeParameters = activeParameters;
    }

    @Override
    public void onActiveParameters() throws OBAException {
        // The window manager resolves this control's active parameters; an OBAException here stops
        // the upload click before any task starts.
        getWindow_2().getManager().onActiveParameter(this);
    }

    /**
     * @return 返回值格式
     * [{“ParamId”:”paraId”,”ParamValue”:”paraVal”}]
     */
    public JSONArray getInParameters() {
        // Returns null rather than an empty array when no parameter is set; the entries come out
        // in HashMap iteration order.
        if (inParameters != null && inParameters.size() > 0) {
            JSONArray inParameters = new JSONArray();
            try {
                for (Map.Entry<String, String> param : this.inParameters.entrySet()) {
                    String key = param.getKey();
                    String value = param.getValue();
                    JSONObject object = new JSONObject();
                    object.put("ParamId", key);
                    object.put("ParamValue", value);
                    inParameters.put(object);
                }

                return inParameters;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return null;
    }

    @Override
    public void clear() {
        setDefaultPropertyValue("");
    }

    @Override
    public void focus() {

    }

    @Override
    public Object getDefaultPropertyValue() {
        return null;
    }

    @Override
    public String getObjId() {
        return this.objID;
    }

    @Override
    public JSONObject getJsonSetting() {
        return this.jsonSetting;
    }

    @Override
    public Object getPropertyValue(String key) throws OBAPropertyException {
        // Unknown keys return an empty string instead of throwing, unlike setPropertyValue; Height
        // always reads 550.
        switch (key) {
            case PROPERTY_MESSAGE:
                return this.message; //文件上传结果信息
            case "IsImmediately":
                return this.isImmediately.getValue(); //是否立即上传
            case "AppID":
                return this.appId.getValue(); //操作标识,区分上传该文件的子系统
            case "AppKey":
                return this.appKey.getValue(); //回调key,回调时带入
            case "UserName":
                return this.userName.getValue(); // 上传用户
            case "Success":
                return this.success.getValue(); // 是否上传成功
            case "IsEncryption":
                return this.isEncryption.getValue(); //是否加密
            case "IsZip":
                return this.isZip.getValue(); //是否压缩
            case "IsThumbnail":
                return this.isThumbnail.getValue(); //是否生成缩略图
            case "FileName":
                return this.fileName.getValue(); // 文件名
            case "DirPath":
                return this.dirPath.getValue(); //文件分类路径
            case "Operation":
                return this.operation.getValue(); //操作符
            case "StorageParams":
                return this.storageParams.getValue();
            case "RequestMark":
                return this.requestMark.getValue(); // 文件备注
            case "Filter":
                return this.filter.getValue(); // 文件过滤类型
            case "OptionNo":
                return this.optionNo.getValue(); //optionNo标识调用参数集key
            case "Height":
                return "550";
            default:
                return "";
        }
    }

    @Override
    public OBAWindow getWindow_2() {
        return this.window;
    }

    @Override
    public void onInitialized(OBAFunctionEventArg args) {

    }


    private void afterOBAOpenFile() {
        // Cleared first so that no earlier request is matched while the new one is being built.
        mUploadTypePickerResultEventId = -1;

        UploadFileSourcePickerOpenEvent event = UploadFileSourcePickerOpenEvent.builder()
                .context(this.getContext())
                .build();
        // The id is stored before posting, so a result delivered during post can already be
        // matched.
        mUploadTypePickerResultEventId = event.getEventId();
        EventBus.getDefault().post(event);
    }

    @Subscribe
    public void onUploadTypePickerResultEvent(UploadFileSourcePickerResultEvent event) {
        // Runs on the posting thread, the default mode; results for any other request are ignored.
        if (event.getEventId() != mUploadTypePickerResultEventId) return;

        mPhotoPathResult = null;
        mFilePathResult.clear();

        // Clearing the id means a second result for the same request is ignored.
        mUploadTypePickerResultEventId = -1;
        if (event.getFileSourceType() == UploadFileSourcePickerResultEvent.FileSourceTypeEnum.TakePicture) {
            mCameraResultEventId = -1;
            CameraOptions cameraOptions = new CameraOptions();
            cameraOptions.setCameraMode(CameraOptions.CameraModeEnum.CAPTURE);

            CameraOpenEvent cameraEvent = CameraOpenEvent.builder()
                    .options(cameraOptions)
                    .build();
            mCameraResultEventId = cameraEvent.getEventId();
            EventBus.getDefault().post(cameraEvent);
            return;
        }
        mFilePickerResultEventId = -1;
        FilePickerOptions.FilePickerOptionsBuilder pickerOptionsBuilder = FilePickerOptions.builder();
        // Any source other than Picture opens the general file picker.
        if (event.getFileSourceType() == UploadFileSourcePickerResultEvent.FileSourceTypeEnum.Picture) {
            pickerOptionsBuilder.pickerType(FilePickerType.Picture);
        } else {
            pickerOptionsBuilder.pickerType(FilePickerType.File);
        }
        pickerOptionsBuilder.multiSelect(true);
        if (!StringUtils.isEmpty(this.filter.getValue())) {
            StringBuilder filterFmt = new StringBuilder(128);
            String[] filters = this.filter.getValue().split(";");
            if (filters != null && filters.length > 0) {
                for (String item : filters) {
                    // Each entry must contain '|' with text after it, or the index [1] throws.
                    // Example: "Images|*.jpg;Docs|*.pdf" appends ".jpg," and then ".pdf,", and
                    // cutting the trailing comma gives ".jpg,.pdf".
                    filterFmt.append(item.split("\\|")[1].replace("*", "")).append(",");
                }
                pickerOptionsBuilder.filter(filterFmt.substring(0, filterFmt.length() - 1));
            }
        }
        FilePickerOpenEvent filePickerEvent = FilePickerOpenEvent.builder()
                .context(this.getWindow_2().getManager().getContext())
                .options(pickerOptionsBuilder.build())
                .build();
        mFilePickerResultEventId = filePickerEvent.getEventId();
        EventBus.getDefault().post(filePickerEvent);
    }

    /**
     * Called from the ASYNC result subscribers, so it runs off the main thread. With a bound
     * Prepare event, that event runs instead; eventCallback runs performUpload when it receives
     * Prepare.
     */
    protected void fireBeforeUpdateEvent() {

        ObaEvent.EventTypeEnum event = ObaEvent.EventTypeEnum.Prepare;
        ObaEvent act = this.actDatas.get(event.toString());
        if (act != null) {
            act.invokeAct(event, this);
        } else performUpload();
    }

    public void fireAfterUpdateEvent(ObaEvent.EventTypeEnum event) {
        ObaEvent act = this.actDatas.get(event.toString());
        if (act != null) {
            act.invokeAct(event, this);
        }
    }

    /**
     * Does nothing when no event with this type's name was bound.
     */
    public void invokeAct(ObaEvent.EventTypeEnum event, List<ResultVo.ParameterVo> params) {
        ObaEvent act = this.actDatas.get(event.toString());
        if (act != null) {
            act.invokeAct(event, params, this);
        }
    }

    @Override
    public void eventCallback(Object... args) {
        // Dispatches on the string form of the first argument; Success and any other name do
        // nothing.
        switch (args[0].toString()) {
            case "OBAOpenFile":
                afterOBAOpenFile();
                break;
            case "Prepare":
                performUpload();
                break;
            case "Success":
                break;
            default:
                break;
        }
    }

    /**
     * Turns the collected paths into FileProperty entries seeded from the control's properties,
     * plus list rows named after the last '/' segment of each path.
     */
    protected void performUpload() {
        List<String> files = this.mFilePathResult;
        if (this.mFilePathResult == null || this.mFilePathResult.size() <= 0) {
            // files is the same list object as mFilePathResult, so the photo path is added to that
            // field itself.
            files.add(this.mPhotoPathResult);
        }
        String[] tempPathList;
        FileProperty property;
        try {
            for (int i = 0; i < files.size(); i++) {
                String filePath = files.get(i);
                // Example: "/storage/docs/report.pdf" gives the file name "report.pdf"; a path
                // with no '/' is used whole.
                tempPathList = filePath.split("/");
                property= new FileProperty();
                property.setFileName(tempPathList[tempPathList.length - 1]);
                property.setDirPath(dirPath.getValue());
                property.setOperation(operation.getValue());
                property.setIsEncryption(isEncryption.getValue());
                property.setIsZip(isZip.getValue());
                property.setIsThumbnail(isThumbnail.getValue());
                property.setRequestMark(requestMark.getValue());
                property.setStorageParams(storageParams.getValue());
                property.setIsMapperPath(mapperPath.getValue());
                property.setFilePath(filePath);
                final FileProperty addedProperty = property;

                // The row comes from dataTable.newRow, so it has the file-name column; the adapter
                // reads it from rows, not from dataTable.
                DataRow row = dataTable.newRow();
                row.setValue(fileNameColumn, property.getFileName());
                // Keys are list positions, continuing after the files already listed.
                Environment.post(() -> {
                    filePropertyList.add(addedProperty);
                    rows.put(filePropertyList.size() - 1, row);
                });
            }
            // Queued after the posts for each file, so it is posted once all files have been
            // queued.
            Environment.post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
            log.error(e.getLocalizedMessage(), e);
            Environment.post(() -> Environment.showException(e));
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onCameraResultEvent(CameraResultEvent event) {
        // Runs on an EventBus background thread; results for other requests are ignored, and a
        // blank path ends the flow with no file added.
        if (event.getEventId() != mCameraResultEventId) return;
        mCameraResultEventId = -1;
        String photoPath = event.getPhotoPath();
        if (StringUtils.isBlank(photoPath)) return;

        mPhotoPathResult = photoPath;

        fireBeforeUpdateEvent();
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onFilePickerResultEvent(FilePickerResultEvent event) {
        // Paths are added to the list that was cleared when the source was chosen; an empty or
        // missing array ends the flow.
        if (event.getEventId() != mFilePickerResultEventId) return;
        mFilePickerResultEventId = -1;

        String[] files = event.getFiles();
        if (files == null || files.length == 0) return;
        mFilePathResult.addAll(Arrays.asList(files));
        fireBeforeUpdateEvent();
    }

    @Override
    public void setPropertyValue(String key, String value) throws OBAPropertyException {
        // Keys are case-sensitive; any key not listed here, such as Height, throws
        // OBAInvalidatePropertyException.
        switch (key) {
            case "Message":
                this.message = value;
                break;
            case "AppID":
                this.appId.setValue(value);
                break;
            case "AppKey":
                this.appKey.setValue(value);
                break;
            case "UserName":
                this.userName.setValue(value);
                break;
            case "Success":
                this.success.setValue(value);
                break;
            case "IsEncryption":
                this.isEncryption.setValue(value);
                break;
            case "IsZip":
                this.isZip.setValue(value);
                break;
            case "IsThumbnail":
                this.isThumbnail.setValue(value);
                break;
            case "FileName":
                this.fileName.setValue(value);
                break;
            case "DirPath":
                this.dirPath.setValue(value);
                break;
            case "Operation":
                this.operation.setValue(value);
                break;
            case "Filter":
                this.filter.setValue(value);
                break;
            case "IsImmediately":
                this.isImmediately.setValue(value);
                break;
            case "StorageParams":
                this.storageParams.setValue(value);
                break;
            case "RequestMark":
                this.requestMark.setValue(value);
                break;
            case "OptionNo":
                this.optionNo.setValue(value);
                break;
            default:
                throw new OBAInvalidatePropertyException(this, key);
        }
    }

    @Override
    public void setDefaultPropertyValue(String defaultPropertyValue) {

    }

    @Override
    public void bindEvents(JSONObject eventArgs) {
        JSONArray events;
        try {
            // Events come from the control's own setting, not from eventArgs; a later event with
            // the same id replaces an earlier one, and a malformed entry stops the loop, keeping
            // the events already read.
            if (this.jsonSetting.has("Events")) {
                events = this.jsonSetting.getJSONArray("Events");
                for (int i = 0; i < events.length(); i++) {
                    JSONObject event = events.getJSONObject(i);
                    ObaEvent act = new ObaEvent(this, event);
                    this.actDatas.put(act.getEventID(), act);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initBeforeLinkEventProperty() throws JSONException {
        OBAUtility.initEventBeforeProperties(this);
    }

    @Override
    public void initAfterLinkEventProperty() throws JSONException {
        OBAUtility.initEventAfterProperties(this);
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onLoad() {
        // The check makes repeated onLoad calls register only once; without registration the
        // subscribers never receive picker or camera results.
        this.getWindow_2().getManager().addListener(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    // region implements NewCallBack
    @Override
    public void callBack(Object... response) {
        // One argument is a JSON response string with Success and, on failure, Message; any other
        // count treats the first argument as a Throwable. Every path except a successful response
        // ends by firing Failed.
        if (response.length == 1) {
            String jsonString = (String) response[0];
            try {
                JSONObject responseJson = new JSONObject(jsonString);
                String message = "上传成功";
                boolean isSuccess = responseJson.getBoolean(PROPERTY_SUCCESS);
                if (!isSuccess) message = responseJson.getString(PROPERTY_MESSAGE);
                if (isSuccess) {
                    // A successful response empties both lists, including files that were never
                    // sent.
                    filePropertyList.clear();
                    rows.clear();
                }
                setPropertyValue(PROPERTY_MESSAGE, message);
                final String finalMessage = message;
                Environment.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showBottomShortToast(finalMessage);
                        adapter.notifyDataSetChanged();
                    }
                });
                if (isSuccess) {
                    this.fireAfterUpdateEvent(ObaEvent.EventTypeEnum.Success);
                    return;
                }

            } catch (Exception e) {
                Environment.post(() -> {
                    Environment.showException(e);
                });
            }
        } else {
            Throwable throwable = (Throwable) response[0];
            Environment.post(new Runnable() {
                @Override
                public void run() {
                    Environment.showException(new RuntimeException(throwable));
                }
            });
        }
        this.fireAfterUpdateEvent(ObaEvent.EventTypeEnum.Failed);
    }

    @Override
    public void onClosed(OBAFunctionEventArg args) {
        // Unregisters so no results arrive after closing, then dismisses any open picker.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        this.hidePicker();
    }

    //设置隐藏key断点传值
    public void setBreakPointId(String breakPointId) {
        // Overrides the id sent with later chunks until the next task replaces it with its own
        // timestamp.
        this.breakPointId = breakPointId;
    }
}
