/*
 * Opens a function by id through three show overloads. Each one splits off an optional parent
 * prefix, looks up the function definition, builds an ObaFunction and attaches a listener for its
 * initialization result. The state they share is mainActivity.managers. A successful
 * initialization registers the ObaFunction under its own function id, and a later call whose id
 * carries that id as the prefix before a comma passes the registered instance to the new
 * ObaFunction constructor. The two overloads without a container also show the function fragment
 * on success and call mainActivity.back when it closes, while the container overload only forwards
 * both events to the caller's listener.
 */
package com.ixvenex.workbench;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.ixvenex.common.Environment;
import com.ixvenex.common.javabeans.function.FunctionNode;
import com.ixvenex.obacon.OBAFunctionEventArg;
import com.ixvenex.obacon.OBAFunctionEventListener;
import com.ixvenex.obacon.ObaFunction;

import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.apache.commons.lang3.StringUtils;

public class ShowFunHelp {

    /**
     * 显示功能视图。
     */
    public void show(final MobileMainActivity mainActivity, Context context, String funcId, final String headerText, Map<String,String> data, final FrameLayout container, final OBAFunctionEventListener functionEventListener) {
        // 解析功能关键字
        String prefix = "";

    	// An id of the form prefix,id is split at the first comma: "a,b" gives prefix "a" and
    	// funcId "b", "a,b,c" gives prefix "a" and funcId "b,c", and an id without a comma keeps
    	// an empty prefix.
    	if(funcId.contains(",")){
            prefix = funcId.substring(0,funcId.indexOf(","));
            funcId = funcId.substring(funcId.indexOf(",") + 1);
        }

        // 获取指定的功能
        FunctionNode functionNode = Environment.getFunction(funcId);

        // 获取窗口标识
        String showText = functionNode == null ? funcId : functionNode.getObaIfWinId();

        // 初始化实例
        final ObaFunction obaFunction;

        // isNotBlank treats a prefix of only spaces as no prefix. A real prefix is looked up in
        // managers with no containsKey check, so a prefix that was never registered passes null to
        // the parent-taking constructor. The window id is the definition's ObaIf window id, or
        // funcId itself when Environment knows no such function.
        if(StringUtils.isNotBlank(prefix))
            obaFunction = new ObaFunction(mainActivity.managers.get(prefix), mainActivity, container, funcId, showText, data);
        else
            obaFunction = new ObaFunction(mainActivity, container, funcId, showText, data);

        // Only this overload gives the ObaFunction the caller's Context and the container it
        // should render into.
        obaFunction.setExtendContext(context);

        obaFunction.addListener(new OBAFunctionEventListener() {
            @Override
            public void onInitialized(OBAFunctionEventArg arg) {
                final ObaFunction obaFunction = arg.getObaFunction();
                final Bundle bundle = arg.getData();
                // The Bundle's success flag picks the branch. On success the instance is stored in
                // managers under the id it reports, replacing any earlier entry with that id, so
                // later prefixed calls can find it.
                if(bundle.getBoolean("success")) {
                    // 添加功能对象管理器
                    String funId = obaFunction.getFunId();
                    mainActivity.managers.put(funId, obaFunction);
                } else {
                    // 解析异常信息
                    String msg = arg.getData().getString("message");
                    // Bundle.getInt returns 0 when state_code is absent, and handleException
                    // treats 0 like any state other than -1.
                    int state = arg.getData().getInt("state_code");

                    // An empty message is replaced with a prompt to reopen the function; a null
                    // message is passed on unchanged.
                    if(msg != null && msg.equals(""))
                        msg = "没有获取到功能定义，请重新打开此功能";

                    // 显示异常
                    handleException(mainActivity, msg, state);
                }

                // The caller's listener, when one is given, hears of every initialization, success
                // or failure, after this class has handled it.
                if(functionEventListener != null)
                    functionEventListener.onInitialized(arg);
            }

            @Override
            public void onClosed(OBAFunctionEventArg arg) {
                // Closing is only forwarded here; this overload does not navigate back itself.
                if(functionEventListener != null)
                    functionEventListener.onClosed(arg);
            }
        });
    }
    /**
     * 显示功能视图。
     * */
    public void show(final MobileMainActivity mainActivity,String funcId, final String headerText, Map<String,String> data) {
        // 解析功能关键字
        String prefix = "";

    	// Same split at the first comma as in the container overload.
    	if(funcId.contains(",")){
            prefix = funcId.substring(0,funcId.indexOf(","));
            funcId = funcId.substring(funcId.indexOf(",") + 1);
        }

        // 获取指定的功能
        FunctionNode functionNode = Environment.getFunction(funcId);

        // 获取显示名称
        String showText = StringUtils.defaultIfBlank(headerText, (functionNode == null ? funcId : functionNode.getHeaderText()));

        // A prefixed id whose function Environment does not know stops with an access message
        // before any ObaFunction is made, which keeps functionNode non-null in the prefixed
        // branches below.
        if(!prefix.equals("") && functionNode == null) {
            Environment.showMessage(mainActivity,"未找到功能，请检查访问权限",null);
            return;
        }
        // 初始化实例
        final ObaFunction obaFunction;

        // Here any prefix other than exactly empty counts, spaces included. The registered parent
        // is passed only when managers holds the prefix; otherwise the function opens with no
        // parent.
        if(!prefix.equals(""))
            if(mainActivity.managers != null && mainActivity.managers.containsKey(prefix))
                obaFunction = new ObaFunction(mainActivity.managers.get(prefix), mainActivity, funcId, functionNode.getObaIfWinId(), data);
            else
                obaFunction = new ObaFunction(mainActivity, funcId, functionNode.getObaIfWinId(), data);
    	else
            if(functionNode==null){
                // With no definition, the raw id is also used as the window id.
                obaFunction = new ObaFunction(mainActivity, funcId, funcId, data);
            }else{
                obaFunction = new ObaFunction(mainActivity, funcId, functionNode.getObaIfWinId(), data);
            }

        // The listener captures showText as the title of the fragment shown on success: a
        // non-blank headerText first, then the definition's header text, then funcId.
        obaFunction.addListener(new OBAFunctionEventListener() {
			@Override
            public void onInitialized(final OBAFunctionEventArg arg) {
            	final ObaFunction of = arg.getObaFunction();
                final Bundle bundle = arg.getData();

                // On success the fragment is shown under the id the instance reports, the same key
                // it is stored under in managers.
                if(bundle.getBoolean("success")) {
                    // 添加功能对象管理器
                    String funId = of.getFunId();
                    mainActivity.managers.put(funId, of);

                    // 显示功能
                    mainActivity.showFuncitonFragment(funId, showText);
                } else {
                    // 解析异常信息
                    String msg = arg.getData().getString("message");
                    // As in the container overload, a missing state_code reads as 0 and produces a
                    // plain Exception with the message.
                    int state = arg.getData().getInt("state_code");

                    if(msg != null && msg.equals(""))
                        msg = "没有获取到功能定义，请重新打开此功能";

                    // 显示异常
                    handleException(mainActivity, msg, state);
                }
            }

            // Closing the function runs the activity's back handling rather than notifying a
            // caller.
            @Override
            public void onClosed(OBAFunctionEventArg arg) {
                // 调用系统返回处理
                mainActivity.back();
            }
        });
    }

    /**
     * 显示功能视图。
     * */
    public void show(final MobileMainActivity mainActivity,String funcId) {
        // 解析功能关键字
        String prefix = "";

        // Same prefix split; this overload takes no header text and no data.
        if(funcId.contains(",")) {
            prefix = funcId.substring(0, funcId.indexOf(","));
            funcId = funcId.substring(funcId.indexOf(",") + 1);
        }

        // 获取指定的功能
        FunctionNode functionNode = Environment.getFunction(funcId);

        // 获取显示名称
        String showText = functionNode == null ? funcId : functionNode.getHeaderText();

        // 初始化实例
        ObaFunction obaFunction;

        if(!prefix.equals("")) {
            // A prefixed id with no definition shows the access message and returns, so
            // functionNode is non-null where getObaIfWinId is called below.
            if(functionNode == null) {
                Environment.showMessage(mainActivity,"未找到功能，请检查访问权限",null);
                return;
            }

            // The parent is passed only when managers is non-null and holds the prefix.
            if (mainActivity.managers != null && mainActivity.managers.containsKey(prefix))
                obaFunction =  new ObaFunction(mainActivity.managers.get(prefix), mainActivity, funcId, functionNode.getObaIfWinId());
            else
                obaFunction = new ObaFunction(mainActivity, funcId, functionNode.getObaIfWinId());
        }else {
            // An unprefixed, unknown id uses funcId as its window id.
            if(functionNode == null)
                obaFunction = new ObaFunction(mainActivity, funcId, funcId);
            else
                obaFunction = new ObaFunction(mainActivity, funcId, functionNode.getObaIfWinId());
        }

        obaFunction.addListener(new OBAFunctionEventListener() {
            @Override
            public void onInitialized(final OBAFunctionEventArg arg) {
                final ObaFunction obaFunction = arg.getObaFunction();
                final Bundle bundle = arg.getData();

                // Success and failure are handled as in the data overload: store by getFunId and
                // show the fragment titled by the definition's header text or funcId, or else
                // report through handleException.
                if(bundle.getBoolean("success")) {
                    // 添加功能对象管理器
                    String funId = obaFunction.getFunId();
                    mainActivity.managers.put(funId, obaFunction);

                    // 显示功能
                    mainActivity.showFuncitonFragment(funId, showText);
                } else {
                    // 解析异常信息
                    String msg = arg.getData().getString("message");
                    int state = arg.getData().getInt("state_code");

                    if(msg != null && msg.equals(""))
                        msg = "没有获取到功能定义，请重新打开此功能";

                    // 显示异常
                    handleException(mainActivity, msg, state);
                }
            }

            @Override
            public void onClosed(OBAFunctionEventArg arg) {
                // 调用系统返回处理
                mainActivity.back();
            }
        });
    }




    /**
     * 处理异常
     * */
    private void handleException(Context context, String msg, int state) {
        // A state of -1 reports a TimeoutException with no message and drops msg. Any other state,
        // including 0 from a missing state_code, wraps msg in a plain Exception.
        if(state != -1)
            Environment.showException(context, new Exception(msg));
        else
            Environment.showException(context, new TimeoutException());
    }

}
