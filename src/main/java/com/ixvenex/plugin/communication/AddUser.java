/*
 * Lets the user pick users, user groups and computers from two expandable trees, then hands the
 * picks to registered listeners as comma-joined id and name strings. Each tab runs two chained
 * background calls: GroupListTask fetches the group rows, then starts ListTask to fetch member
 * rows. ListTask then calls getUserTree or getComputerTree. Those link groups and members through
 * child maps and walk them recursively (addUserElement / addComputerElement) into flat Element
 * lists for the tree adapters. On confirm, onClick reads the adapters' current selections, calls
 * notifyListeners and closes the screen.
 */
package com.ixvenex.plugin.communication;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvenex.common.Environment;
import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.common.data.datatable.DataTable;
import com.ixvenex.oba.api.CommunicationRequest;
import com.ixvenex.oba.core.response.ApiResponse;
import com.ixvenex.oba.model.DataTableVo;
import com.ixvenex.plugin.TreeView.Element;
import com.ixvenex.plugin.TreeView.TreeComputerAdapter;
import com.ixvenex.plugin.TreeView.TreeComputerItemClickListener;
import com.ixvenex.plugin.TreeView.TreeUserAdapter;
import com.ixvenex.plugin.TreeView.TreeUserItemClickListener;
import com.ixvenex.plugin.model.ComputerData;
import com.ixvenex.plugin.model.SelectComputer;
import com.ixvenex.plugin.model.SelectUser;
import com.ixvenex.plugin.model.SelectUserGroup;
import com.ixvenex.plugin.model.UserData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

public class AddUser extends Activity implements View.OnClickListener {
    /**
     * Event code checked by notifyListeners; ADDUSER is the only type this class sends.
     */
    private final int ADDUSER=0;
    private ImageButton btn_back;
    private RelativeLayout rl_title;
    private TextView tv_title, tv_user, tv_computer;
    private ListView lv_tree;
    private LayoutInflater inflater;

    /**
     * Chooses which tree the first load in initView fetches; true starts on the user tree.
     */
    private Boolean isUser=true;
    /**
     * elementUser and elementComputer hold top-level rows (root groups and members with no group).
     * The two *Data lists hold every nested row, in the order the recursive walk appends them.
     */
    private ArrayList<Element> elementUser = new ArrayList<>();
    private ArrayList<Element> elementUserData = new ArrayList<>();
    private ArrayList<Element> elementComputer = new ArrayList<>();
    private ArrayList<Element> elementComputerData = new ArrayList<>();
    /**
     * Running counters passed into each new Element. They go up once per element built and are not
     * reset by the clear calls, so values keep rising across reloads.
     */
    private int userId=-1;
    private int computerId=-1;
    /**
     * userGroups maps every group id to its data, outUser only the root groups (empty parent id),
     * users only members that have a group. computerGroups, outComputer and computers hold the
     * same for computers.
     */
    HashMap<String,UserData> userGroups = new HashMap<>();
    HashMap<String,UserData> outUser = new HashMap<>();
    HashMap<String,UserData> users = new HashMap<>();
    HashMap<String,ComputerData> computerGroups = new HashMap<>();
    HashMap<String,ComputerData> outComputer = new HashMap<>();
    HashMap<String,ComputerData> computers = new HashMap<>();

    List<DataRow> groupUserRows;
    List<DataRow> userRows;
    List<DataRow> groupComputerRows;
    List<DataRow> computerRows;

    TreeUserAdapter treeUserAdapter;
    TreeUserItemClickListener treeUserItemClick;
    TreeComputerAdapter treeComputerAdapter;
    TreeComputerItemClickListener treeComputerItemClick;

    /**
     * Results built on confirm. Each holds comma-separated values and is appended to, never
     * cleared, within this activity instance.
     */
    String userIds = "";
    String userGroupIds = "";
    String computerIds = "";
    String userNames = "";
    String userGroupNames = "";
    String computerNames = "";

    /**
     * Static set, so listeners added through addListener outlive this activity and are shared by
     * every instance; duplicates collapse because it is a HashSet.
     */
    private static Collection<ISelectUserListener> selectUserListener = new HashSet();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addusers);
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initView();
    }

    private void initView(){
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        rl_title.setBackgroundColor(Color.parseColor(Environment.themeColor));
        btn_back = (ImageButton) findViewById(R.id.btn_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("确认");
        tv_user = (TextView) findViewById(R.id.tv_user);
        tv_user.setText("用户");
        tv_computer = (TextView) findViewById(R.id.tv_computer);
        tv_computer.setText("计算机");
        lv_tree = (ListView) findViewById(R.id.lv_tree);
        btn_back.setOnClickListener(this);
        tv_title.setOnClickListener(this);
        tv_user.setOnClickListener(this);
        tv_computer.setOnClickListener(this);
        // Starts the two-step load for the default tab; the tree only appears after both tasks
        // return.
        new GroupListTask(isUser).execute();
    }

    @Override
    public void onClick(View view) {
        if (view == btn_back) {
            this.finish();
        }else if (view == tv_title) {
            // Only tabs that have been loaded have an adapter, so the user and computer parts are
            // each skipped when their tree was never built.
            if(treeUserAdapter!=null){
                HashMap<String, SelectUserGroup> userGroup = treeUserAdapter.getSelectUserGroup();
                SelectUserGroup selectUserGroup;
                if(userGroup!=null && userGroup.size()>0){
                    Iterator groupId = userGroup.keySet().iterator();
                    while (groupId.hasNext()) {
                        String g = (String)groupId.next();
                        selectUserGroup = userGroup.get(g);
                        String userGroupId = selectUserGroup.getGroupId();
                        String userGroupName = selectUserGroup.getGroupName();

                        // Joins values with commas and no leading comma: selecting groups with ids
                        // 3 then 7 gives "3" and then "3,7". The order follows the HashMap's key
                        // order, not the order of selection.
                        if(userGroupIds.equals(""))
                            userGroupIds = userGroupIds+userGroupId;
                        else
                            userGroupIds = userGroupIds+","+userGroupId;

                        if(userGroupNames.equals(""))
                            userGroupNames = userGroupNames+userGroupName;
                        else
                            userGroupNames = userGroupNames+","+userGroupName;
                    }
                }

                HashMap<String, SelectUser> user = treeUserAdapter.getSelectUserName();
                SelectUser selectUser;
                if(user!=null && user.size()>0){
                    Iterator userId = user.keySet().iterator();
                    while (userId.hasNext()) {
                        String u = (String)userId.next();
                        selectUser = user.get(u);
                        String userId2 = selectUser.getUserId();
                        String userName = selectUser.getUserName();

                        if(userIds.equals(""))
                            userIds = userIds+userId2;
                        else
                            userIds = userIds+","+userId2;

                        if(userNames.equals(""))
                            userNames = userNames+userName;
                        else
                            userNames = userNames+","+userName;
                    }
                }
            }

            if(treeComputerAdapter!=null){
                HashMap<String, SelectComputer> computer = treeComputerAdapter.getSelectComputerName();
                SelectComputer selectComputer;
                if(computer!=null && computer.size()>0){
                    Iterator computerId = computer.keySet().iterator();
                    while (computerId.hasNext()) {
                        String c = (String)computerId.next();
                        selectComputer = computer.get(c);
                        // Computers are identified by their computer number and named by their
                        // work-position number, matching the keys the tree was built from.
                        String computerId2 = selectComputer.getComputerNo();
                        String computerName = selectComputer.getWorkPoNo();

                        if(computerIds.equals(""))
                            computerIds = computerIds+computerId2;
                        else
                            computerIds = computerIds+","+computerId2;

                        if(computerNames.equals(""))
                            computerNames = computerNames+computerName;
                        else
                            computerNames = computerNames+","+computerName;
                    }
                }
            }

            // Listeners are called before finish, so they receive the strings while this activity
            // still exists.
            notifyListeners(ADDUSER);
            this.finish();
        }else if(view == tv_user){
            setTextState(tv_user, tv_computer);
            // Drops the previous user tree state before the reload so stale groups or members are
            // not linked into the rebuilt tree.
            userGroups.clear();
            outUser.clear();
            users.clear();
            elementUser.clear(); elementUserData.clear();
            new GroupListTask(true).execute();
        }else if(view == tv_computer){
            setTextState(tv_computer, tv_user);
            computerGroups.clear();
            outComputer.clear();
            computers.clear();
            elementComputer.clear(); elementComputerData.clear();
            new GroupListTask(false).execute();
        }
    }

    /**
     * Calls onUser on every registered listener with all six joined strings; any other type value
     * does nothing.
     */
    public void notifyListeners(int type) {
        for (ISelectUserListener listener : selectUserListener) {
            if (type == ADDUSER)
                listener.onUser(userIds,userGroupIds,computerIds,userNames,userGroupNames,computerNames);
        }
    }

    public static void addListener(ISelectUserListener listener) {
        selectUserListener.add(listener);
    }

    /**
     * Marks the first view as the active tab (white text on blue) and the other as inactive (blue
     * text on white).
     */
    private void setTextState(TextView tv, TextView otherTv){
        tv.setTextColor(Color.WHITE);
        tv.setBackgroundColor(Color.rgb(0,118,255));
        otherTv.setTextColor(Color.rgb(0,118,255));
        otherTv.setBackgroundColor(Color.WHITE);
    }

    /**
     * Builds the user tree from groupUserRows and userRows, which both must be set beforehand by
     * the two tasks. Root groups and ungrouped users become top-level elements. Groups are then
     * hung under their parents and grouped users under their groups. The recursive walk from the
     * roots adds every nested element before a new adapter is installed on the list.
     */
    private void getUserTree(){
        userGroups.clear();
        outUser.clear();
        users.clear();
        elementUser.clear(); elementUserData.clear();
        for (int i=0; i<groupUserRows.size(); i++) {
            DataRow dataRow = groupUserRows.get(i);
            // A null row or null data map ends the whole build early, before any adapter is set,
            // so the list keeps whatever it showed before.
            if (dataRow == null) return;
            Map map = dataRow.getData();
            if (map == null) return;
            String id = map.get("GROUPID").toString();
            String text = map.get("GROUPNAME").toString();
            String parentId = map.get("PARENTGID").toString();

            UserData userData = new UserData(map);
            // An empty parent id marks a root group; it gets its Element here and is kept in
            // outUser as a starting point for addUserElement.
            if (parentId.equals("")) {
                userId++;
                Element ele = new Element(id, text, "", 0, userId, -1, true, false, true);
                //根分组加入到Element中
                elementUser.add(ele);
                userData.setElement(ele);
                outUser.put(id,userData);//outUser<groupId,userData>
            }
            userGroups.put(id,userData);
        }
        for (int i=0; i<userRows.size(); i++){
            DataRow dataRow = userRows.get(i);
            if (dataRow == null) return;
            Map map = dataRow.getData();
            String userName = map.get("USERNAME").toString();
            String groupId = map.get("GROUPID").toString();

            // The counter advances for every user row, including grouped ones whose elements are
            // only created later in addUserElement.
            userId++;
            if(groupId.equals("")){
                Element ele = new Element(map.get("USERID").toString(), userName, groupId, 0, userId, -1, false, false, false);
                //无分组用户加入到Element中
                elementUser.add(ele);
            }else {
                UserData userData = new UserData(map);
                users.put(userData.getUserId(), userData);
            }
        }

        //所有分组
        Iterator it = userGroups.keySet().iterator();
        // Links each group into its parent's child map. A group whose parent id is not a known
        // group is left unlinked, so the walk from the roots never reaches it and it gets no
        // element.
        while (it.hasNext()) {
            String user = (String)it.next();
            UserData userData1 = userGroups.get(user);
            String userGroupId = userData1.getGroupId();
            String userParentId = userData1.getParentId();
            UserData userData2 = userGroups.get(userParentId);
            if(userData2!=null){
                //对父组添加子组
                userData2.getChildMap().put(userGroupId,userData1);
            }
        }

        //所有用户
        Iterator it1 = users.keySet().iterator();
        // Adds each grouped user to its group's child map, keyed by user id; users whose group id
        // is unknown are dropped from the tree.
        while (it1.hasNext()) {
            String user = (String)it1.next();
            UserData userData = users.get(user);
            String groupId = userData.getGroupId();
            UserData userData2 = userGroups.get(groupId);
            if(userData2!=null) {
                userData2.getChildMap().put(userData.getUserId(), userData);
            }
        }
        // Starts the recursive walk at the root groups, whose Elements already exist from the
        // first loop.
        addUserElement(outUser.keySet());//增加组分支的元素

        treeUserAdapter = new TreeUserAdapter(elementUser, elementUserData, inflater, userGroups, users);
        treeUserItemClick = new TreeUserItemClickListener(treeUserAdapter);
        lv_tree.setAdapter(treeUserAdapter);
        lv_tree.setOnItemClickListener(treeUserItemClick);
    }

    /**
     * Walks a set of ids that mixes group ids and user ids, appending an Element for each to
     * elementUserData. It is depth-first, so a parent group's Element is always set before its
     * children look it up through getElement. Any id not found in userGroups is taken to be a user
     * id.
     */
    private void addUserElement(Set<String> uSet){
        Iterator it = uSet.iterator();
        while (it.hasNext()) {
            String g = (String)it.next();
            if(userGroups.containsKey(g)) {
                UserData userData = userGroups.get(g);
                String parentId = userData.getParentId();
                Map<String, Object> childMap = userData.getChildMap();
                // Root groups already have an Element, so only non-root groups get one here. Their
                // level is the parent Element's level plus one, and they take the parent Element's
                // id.
                if (!parentId.equals("")) {
                    UserData userData2 = userGroups.get(parentId);
                    Element parentElement = userData2.getElement();
                    int level = parentElement.getLevel();
                    level++;
                    userId++;
                    Element ele;
                    // A group with children gets true in the first flag position and an empty
                    // group gets false; other arguments match.
                    if (childMap.size()>0){
                        ele = new Element(userData.getGroupId(), userData.getGroupName(), userData.getParentId(), 0 + level, userId, parentElement.getId(), true, false, true);
                    } else {
                        ele = new Element(userData.getGroupId(), userData.getGroupName(), userData.getParentId(), 0 + level, userId, parentElement.getId(), false, false, true);
                    }
                    // Stores the level on the group's data so its users can read it in the else
                    // branch below.
                    userData.setLevel(level);
                    userData.setElement(ele);
                    elementUserData.add(ele);
                }
                if (childMap.size()>0){
                    addUserElement(childMap.keySet());//接着增加组分支的元素
                }
            }
            else{
                // For a user the level comes from the group data's stored level, not from its
                // Element. For a root group that value is never set by setLevel in this class.
                UserData userData = users.get(g);
                UserData userData2 = userGroups.get(userData.getGroupId());
                int level2 = userData2.getLevel();
                level2++;
                Element parentElement = userData2.getElement();
                userId++;
                Element ele = new Element(g, users.get(g).getUserName(), userData2.getGroupId(),0 + level2, userId, parentElement.getId(), false, false, false);
                elementUserData.add(ele);
            }
        }
    }

    /**
     * Same flow as getComputerTree's user counterpart, with groups keyed by LINENO and named by
     * LINENAME, and computers keyed by COMPUTERNO and named by WORKPOSNO.
     */
    private void getComputerTree(){
        computerGroups.clear();
        outComputer.clear();
        computers.clear();
        elementComputer.clear(); elementComputerData.clear();
        for (int i=0; i<groupComputerRows.size(); i++) {
            DataRow dataRow = groupComputerRows.get(i);
            if (dataRow == null) return;
            Map map = dataRow.getData();
            if (map == null) return;
            String groupId = map.get("LINENO").toString();
            String groupName = map.get("LINENAME").toString();
            String parentId = "";

            // A group row may lack PARENTGID; it then counts as a root, unlike the user tree,
            // which reads that key unconditionally.
            if (map.containsKey("PARENTGID")) {
               parentId = map.get("PARENTGID").toString();
            }

            ComputerData computerData = new ComputerData(map);
            if (parentId.equals("")) {
                computerId++;
                Element ele = new Element(groupId, groupName, "", 0, computerId, -1, true, false, true);
                elementComputer.add(ele);//根分组加入到Element中
                computerData.setElement(ele);
                outComputer.put(groupId,computerData);//outComputer<groupId,computerData>
            }
            computerGroups.put(groupId,computerData);
        }
        for (int i=0; i<computerRows.size(); i++){
            DataRow dataRow = computerRows.get(i);
            if (dataRow == null) return;
            Map map = dataRow.getData();
            String computerName = map.get("WORKPOSNO").toString();
            String groupId = map.get("LINENO").toString();

            computerId++;
            if(groupId.equals("")){
                Element ele = new Element(map.get("COMPUTERNO").toString(), computerName, "", 0, computerId, -1, false, false, false);
                elementComputer.add(ele);//无分组计算机加入到Element中
            }else {
                ComputerData computerData = new ComputerData(map);
                computers.put(computerData.getComputerNo(), computerData);
            }
        }

        // Links each computer group under its parent group; groups with an unknown parent are not
        // reached by the walk and get no element.
        Iterator it = computerGroups.keySet().iterator();
        while (it.hasNext()) {
            String computer = (String)it.next();
            ComputerData computerData1 = computerGroups.get(computer);
            String computerGroupId = computerData1.getLineNo();
            String computerParentId = computerData1.getParentId();
            ComputerData computerData2 = computerGroups.get(computerParentId);
            if(computerData2!=null){
                computerData2.getChildMap().put(computerGroupId,computerData1);//对父组添加子组
            }
        }
        // Adds each grouped computer to its group's child map, keyed by computer number.
        Iterator it1 = computers.keySet().iterator();
        while (it1.hasNext()) {
            String computer = (String)it1.next();
            ComputerData computerData = computers.get(computer);
            String lineNo = computerData.getLineNo();
            ComputerData computerData2 = computerGroups.get(lineNo);
            if(computerData2!=null) {
                computerData2.getChildMap().put(computerData.getComputerNo(), computerData);//计算机加入到所属分组中
            }
        }

        addComputerElement(outComputer.keySet());//增加组分支的元素

        treeComputerAdapter = new TreeComputerAdapter(elementComputer, elementComputerData, inflater, computerGroups, computers);
        treeComputerItemClick = new TreeComputerItemClickListener(treeComputerAdapter);
        lv_tree.setAdapter(treeComputerAdapter);
        lv_tree.setOnItemClickListener(treeComputerItemClick);
    }

    /**
     * Depth-first like addUserElement: ids found in computerGroups are groups, all others are
     * looked up as computers. Each non-root element is placed one level below its parent and
     * appended to elementComputerData.
     */
    private void addComputerElement(Set<String> uSet) {
        Iterator it = uSet.iterator();
        while (it.hasNext()) {
            String g = (String)it.next();
            if(computerGroups.containsKey(g)) {
                ComputerData computerData = computerGroups.get(g);
                String parentId = computerData.getParentId();
                Map<String, Object> childMap = computerData.getChildMap();
                if (!parentId.equals("")) {
                    ComputerData computerData2 = computerGroups.get(parentId);
                    Element parentElement = computerData2.getElement();
                    int level = parentElement.getLevel();
                    level++;
                    computerId++;
                    Element ele;
                    if (childMap.size() > 0) {
                        ele = new Element(computerData.getLineNo(), computerData.getLineName(), computerData.getParentId(), 0 + level, computerId, parentElement.getId(), true, false, true);
                    } else {
                        ele = new Element(computerData.getLineNo(), computerData.getLineName(), computerData.getParentId(), 0 + level, computerId, parentElement.getId(), false, false, true);
                    }
                    computerData.setLevel(level);
                    computerData.setElement(ele);
                    elementComputerData.add(ele);
                }
                if (childMap.size() > 0) {
                    addComputerElement(childMap.keySet());//接着增加组分支的元素
                }
            }
            else{
                // A computer's level is its group's stored level plus one, and its parent is that
                // group's Element.
                ComputerData computerData = computers.get(g);
                ComputerData computerData2 = computerGroups.get(computerData.getLineNo());
                int level2 = computerData2.getLevel();
                level2++;
                Element parentElement = computerData2.getElement();
                computerId++;
                Element ele = new Element(g, computers.get(g).getWorkPoNo(), computerData2.getLineNo(), 0 + level2, computerId, parentElement.getId(), false, false, false);
                elementComputerData.add(ele);
            }
        }
    }

    /**
     * First step of loading a tab: fetches the group list for users or computers. On return it
     * starts ListTask, so the group rows are always stored before the member rows trigger the tree
     * build.
     */
    private class GroupListTask extends AsyncTask<Void, Void, ApiResponse<DataTableVo>> {
        Boolean isUser;

        private GroupListTask(Boolean bool) {
            isUser = bool;
        }

        @Override
        protected ApiResponse<DataTableVo> doInBackground(Void... voids) {
            ApiResponse<DataTableVo> response=null;
            try {
                // The flag given at construction picks the endpoint; both calls use the current
                // session token.
                if(isUser) {
                    response = CommunicationRequest.sendNoteGroupList(Environment.getToken());
                }else{
                    response = CommunicationRequest.sendNoteComputerGroupList(Environment.getToken());
                }
            } catch (Exception e) {
                Environment.showException(e);
            }
            return response;
        }

        @Override
        protected void onPostExecute(ApiResponse<DataTableVo> response) {
            super.onPostExecute(response);
            // A null response means the call threw; the chain stops here and no tree is built.
            if (response == null) {
                return;
            }
            try {
                // An unsuccessful response shows its message in a dialog but still goes on to read
                // the result and start ListTask.
                if (!response.isSuccess()) {
                    Environment.showExp(AddUser.this, response.getMessage(), "提示");
                }

                // If the table is null, the previously stored group rows stay in place.
                DataTable dt = response.getResult().asDataTable();
                if(dt!=null){
                    if(isUser){
                        groupUserRows = dt.getRows();
                    }else{
                        groupComputerRows = dt.getRows();
                    }
                }
                new ListTask(isUser).execute();
            } catch (Exception e) {
                Environment.showException(e);
            }
        }
    }

    /**
     * Second step: fetches the users or computers, stores the rows, then builds the matching tree
     * on the UI thread.
     */
    private class ListTask extends AsyncTask<Void, Void, ApiResponse<DataTableVo>> {
        Boolean isUser;

        private ListTask(Boolean bool) {
            isUser = bool;
        }

        @Override
        protected ApiResponse<DataTableVo> doInBackground(Void... voids) {
            try {
                ApiResponse<DataTableVo> response;
                if(isUser) {
                    response = CommunicationRequest.sendNoteUserList(Environment.getToken());
                }else{
                    response = CommunicationRequest.sendNoteComputerList(Environment.getToken());
                }
                return response;
            } catch (IOException e) {
                Environment.showException(e);
            } catch (JSONException e) {
                Environment.showException(e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(ApiResponse<DataTableVo> response) {
            super.onPostExecute(response);
            if (response == null) {
                return;
            }
            try {
                // A null table means neither rows nor tree are updated.
                DataTable dataTable = response.getResult().asDataTable();
                if(dataTable != null){
                    if(isUser){
                        userRows = dataTable.getRows();
                        getUserTree();
                    }else{
                        computerRows = dataTable.getRows();
                        getComputerTree();
                    }
                }
            } catch (Exception e) {
                Environment.showException(e);
            }
        }
    }
}
