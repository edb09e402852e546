/*
 * Implements a clickable button control that is built from a JSON setting, registers itself with
 * its window's manager, and is driven by named string properties. setPropertyValue and
 * getPropertyValue route each property name to a local field, to an OBAComponentProperty, or to
 * the shared ControlProperties helper, and many view updates are passed through Environment.post.
 * A click passes a debounce shared by all buttons and an enabled check, then an optional
 * confirmation dialog. It then runs the bound ObaEvent handlers in Before, Click, After order,
 * ending in eventCallback, which reloads linked controls and can close the enclosing page.
 * reloadImage takes the icon from a URL, a local material row, an icon font or an SQL-backed image
 * request, chosen by ImageSource, and layoutIcon places it by ImageDock.
 */
package com.ixvenex.obacon.control;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvenex.common.Environment;
import com.ixvenex.common.IxvenexApplication;
import com.ixvenex.common.mdfont.MDFontsUtils;
import com.ixvenex.common.util.DialogUtil;
import com.ixvenex.common.util.IconFontUtil;
import com.ixvenex.common.util.LocalDBUtil;
import com.ixvenex.data.DBAccessManager;
import com.ixvenex.oba.api.ResourceRequest;
import com.ixvenex.obacon.OBASqlExp;
import com.ixvenex.obacon.R;
import com.ixvenex.obacon.callback.EventCallback;
import com.ixvenex.obacon.control.controllistener.IOBAContainer;
import com.ixvenex.obacon.control.controllistener.IOBAGridItem;
import com.ixvenex.obacon.control.controllistener.IOBAReloadDataInvoker;
import com.ixvenex.obacon.control.controllistener.IOBAReloadDataProvider;
import com.ixvenex.obacon.control.controllistener.OBAControl;
import com.ixvenex.obacon.control.property.ControlProperties;
import com.ixvenex.obacon.control.property.OBAComponentProperty;
import com.ixvenex.utility.ValidateObject;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xutils.common.Callback;
import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * Serves as its own click listener, grid item and reload invoker. It is also the EventCallback
 * handed to the AfterButtonClick event, so the end of a click can come back into eventCallback
 * here.
 */
public class OBAButton extends RelativeLayout implements OBAControl,
		View.OnClickListener, IOBAReloadDataInvoker, IOBAGridItem, EventCallback {

	/**
	 * 点击间隔（毫秒），间隔内的重复点击将被忽略
	 */
	private static final int CLICK_INTERVAL = 500;
	/**
	 * Static, so every OBAButton shares it. A click on one button within 500 ms of an accepted
	 * click on any other button is also dropped.
	 */
	private static long lastClickTime = 0;
	private static final Logger log = LoggerFactory.getLogger(OBAButton.class);
	/**
	 * The constructor registers this control in the manager's item map under this key.
	 * _onReloadDataControl looks other controls up in that same map.
	 */
	public String objID = "";
	private JSONObject jsonSetting;
	/**
	 * Bound events are keyed by ObaEvent.getEventID(), but invokeAct looks entries up by the
	 * EventTypeEnum name. An ID must equal that name for its event to fire.
	 */
	public Map<String, ObaEvent> actDatas = new HashMap<String, ObaEvent>();
	/**
	 * Generic property store. Any name its isAvaibleProperty accepts is read from and written to
	 * it, and its reloadDataControl field drives _onReloadDataControl.
	 */
	public ControlProperties controlProperties = new ControlProperties(this);
	/**
	 * layoutIcon maps Left, Right, Bottom and Stretch explicitly and treats anything else,
	 * including this default, as Top. Setting an empty ImageDock stores Left instead.
	 */
	public String imageDock = "Top";

	/**
	 * Key into the manager's SQL expression map, or the raw request text when no expression has
	 * that key. OBAImageViewInitialize reads it.
	 */
	public String sql;
	/**
	 * reloadImage reads this as R for URL, D for material, F for icon font, and S or empty for
	 * SQL. An empty value set through setPropertyValue becomes S.
	 */
	public String imageSource = "";
	/**
	 * Its expression value, evaluated against the manager, is the IFMID looked up in SYS_MATERIAL
	 * when ImageSource is D.
	 */
	public OBAComponentProperty materialID = new OBAComponentProperty(
			"MaterialID", "");
	public String url = "";
	public RelativeLayout buttonBody;
	public View buttonEl;
	private LinearLayout iconArea;
	public ImageView imageTarget;
	public TextView textTarget;
	private TextView iconFontTarget;
	private LinearLayout textArea;
	/**
	 * Parsed with Boolean.parseBoolean, so only a case-insensitive true makes a click close the
	 * root container after its work.
	 */
	public boolean isCloseButton = false;
	/**
	 * When not blank, onClick shows a confirmation dialog and runs the action only on confirm.
	 */
	public String confirmMessage = "";
	/**
	 * When not blank, eventCallback defers the reload and close until the user confirms a dialog
	 * showing this text.
	 */
	public String accomplishMessage = "";
	/**
	 * Local copy of IsEnabled, used only by the posted mask update. getPropertyValue never returns
	 * this field, so onClick reads the value held by controlProperties.
	 */
	public String isEnabled = "True";

	public static final String PROPERTY_IMAGEDOCK = "ImageDock";
	public static final String PROPERTY_SQL = "Sql";
	public static final String PROPERTY_IMAGESOURCE = "ImageSource";
	public static final String PROPERTY_MATERIALID = "MaterialID";
	public static final String PROPERTY_URL = "URL";
	public static final String PROPERTY_IMAGEHEIGHT = "ImageHeight";
	public static final String PROPERTY_IMAGEWIDTH = "ImageWidth";
	public static final String PROPERTY_SHOW_ICON = "ShowIcon";

	/**
	 * Alias of this view; initComponent uses it to set the bordered background.
	 */
	public RelativeLayout button = this;

	/**
	 * Kept as text so Auto, NaN or blank can be stored; getImageWidth and getImageHeight turn
	 * those into the 60 dp default.
	 */
	private String imageWidth = IMAGEWIDTH_DEFAULTVALUE;
	private String imageHeight = IMAGEHEIGHT_DEFAULTVALUE;
	private String horizontalContentAlignment = "Center";
	private String verticalContentAlignment = "Center";
	private String hasBorder = "";
	/**
	 * Stored and returned as given; a non-empty value only triggers reloadImage.
	 */
	private String ifMID = "";
	public OBAWindow window;
	private String actionMode = "";
	private String progressMode = "";
	private String toolTip = "";

	/**
	 * grid属性
	 */
	private int gridColumn = 0;
	/**
	 * Grid cell placement, exposed through IOBAGridItem; spans start at one cell.
	 */
	private int gridRow = 0;
	private int gridColumnSpan = 1;
	private int gridRowSpan = 1;
	/**
	 * Application context, not the window's. The text view and material decoding use it, while
	 * dialogs use the manager's context.
	 */
	public Context context;
	private String content = "";
	/**
	 * Made visible when IsEnabled is set to False in any case, hidden otherwise. onClick checks
	 * IsEnabled separately.
	 */
	private TextView mDisableMask;// 遮罩

	/**
	 * Last loaded icon bitmap. reloadImage keeps it when no source branch assigns a new one, and
	 * replaces null with the failure image.
	 */
	private Drawable iconDrawable = null;

	/**
	 * 外观属性
	 */
	private OBAComponentProperty width = new OBAComponentProperty("Width",
			"Auto");
	private OBAComponentProperty height = new OBAComponentProperty("Height",
			"40");
	private OBAComponentProperty horizontalAlignment = new OBAComponentProperty(
			"HorizontalAlignment", "Stretch");
	private OBAComponentProperty verticalAlignment = new OBAComponentProperty(
			"VerticalAlignment", "Top");
	private OBAComponentProperty font = new OBAComponentProperty("Font", "14");

	/**
	 * The value ImageSource takes when set blank; with it reloadImage loads the icon through the
	 * SQL request.
	 */
	private final static String IMAGESOURCE_DEFAULTVALUE = "S";
	private final static String IMAGEALIGNMENT_DEFAULTVALUE = "Left";
	private final static String IMAGEWIDTH_DEFAULTVALUE = "60";
	private final static String IMAGEHEIGHT_DEFAULTVALUE = "60";

	/**
	 * Every image path is off until this reads TRUE or T, ignoring case. reloadImage and
	 * layoutIcon return early otherwise.
	 */
	private OBAComponentProperty showIcon = new OBAComponentProperty(
			PROPERTY_SHOW_ICON, "False");

	/**
	 * Icon font code, combined with IsFill into a key such as 30T for IconFontUtil.
	 */
	private OBAComponentProperty fontIconNum = new OBAComponentProperty(
			"FontIconNum", "30");

	/**
	 * Icon font size in dp; a blank or non-numeric value falls back to 32.
	 */
	private OBAComponentProperty fontIconSize = new OBAComponentProperty(
			"FontIconSize", "32");

	/**
	 * Colour number for the icon font; blank falls back to the theme colour through
	 * Color.getByColorNo.
	 */
	private OBAComponentProperty fontIconColor = new OBAComponentProperty(
			"FontIconColor", "");

	/**
	 * The icon key gets T when this is True, ignoring case and surrounding spaces, and F
	 * otherwise.
	 */
	private OBAComponentProperty isFill = new OBAComponentProperty("IsFill",
			"True");

	/**
	 * Layout params last built by layoutIcon for the icon area and the text area.
	 */
	public RelativeLayout.LayoutParams ivlp;

	public RelativeLayout.LayoutParams tvlp;

	/**
	 * Registers the button in the manager's items before building its views, so it can be found by
	 * ObjID once registered. A setting without ObjID throws JSONException before registration
	 * happens.
	 */
	public OBAButton(final OBAWindow window, JSONObject setting)
			throws JSONException, OBAPropertyException {
		super(window.getManager().getContext());
		this.jsonSetting = setting;
		this.window = window;
		objID = setting.getString("ObjID");
		// The view itself is bound to the manager's context through super; this field holds the
		// application context instead.
		this.context = IxvenexApplication.getmAppContext();

		window.getManager().getItems().put(getObjId(), this);

		initComponent();
	}

	/**
	 *
	 * @return void
	 * @Title: initComponent
	 * @Description: 初始化控件
	 */
	private void initComponent() {
		// Builds the view tree from default_obabutton: icon image, icon font text, disable mask,
		// and a single-line text view created in code inside text_area. The inflated tree fills
		// this layout, and the border drawable goes on the outer view, not on buttonBody.
		setBackgroundColor(Color.TRANSPARENT);
		buttonEl = View.inflate(getContext(), R.layout.default_obabutton, null);
		buttonBody = (RelativeLayout) buttonEl.findViewById(R.id.buttonBody);
		mDisableMask = (TextView) buttonEl.findViewById(R.id.disable_mask);
		LinearLayout iconArea = (LinearLayout) buttonEl
				.findViewById(R.id.icon_area);
		ImageView imageTarget = (ImageView) buttonEl
				.findViewById(R.id.image_target);
		TextView iconFontTarget = (TextView) buttonEl
				.findViewById(R.id.icon_font_target);
		this.iconArea = iconArea;
		this.imageTarget = imageTarget;
		this.iconFontTarget = iconFontTarget;

		LinearLayout textArea = (LinearLayout) buttonEl
				.findViewById(R.id.text_area);
		TextView textTarget = new TextView(context);

		// Font setup failures are ignored so construction still completes; setPropertyValue
		// reapplies the font when Font changes.
		try {
			controlProperties.invalidateFont(textTarget);
		} catch (Exception ex) {

		}

		// Starting colour only; a later Foreground property is applied through
		// invalidateForeColor.
		textTarget.setTextColor(Color.BLACK);
		textTarget.setSingleLine(true);
		textArea.addView(textTarget);
		this.textTarget = textTarget;
		this.textArea = textArea;

		LayoutParams alp = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		this.addView(buttonEl, alp);

		// The same drawable that HasBorder restores for any value other than False.
		button.setBackgroundResource(R.drawable.default_hasborder);

		textArea.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
	}

	/**
	 *
	 * @return JSONObject
	 * @Title: getJsonSetting
	 * @Description: 获取jsonSetting
	 */
	@Override
	public JSONObject getJsonSetting() {
		return jsonSetting;
	}

	@Override
	public void clear() {
		// Empties the label through the Content property, which also sends the manager a change
		// notice.
		setDefaultPropertyValue("");
	}

	/**
	 *
	 * @return void
	 * @Title: focus
	 * @Description: 获取焦点
	 */
	@Override
	public void focus() {
		Environment.post(new Runnable() {

			@Override
			public void run() {
				OBAButton.this.requestFocus();
			}
		});

	}

	/**
	 *
	 * @Title: getDefaultPropertyValue
	 * @Description:获取按钮默认属性内容
	 * @see com.ixvenex.obacon.control.controllistener.OBAControl#getDefaultPropertyValue()
	 */
	@Override
	public Object getDefaultPropertyValue() {
		// Content is the default property; a lookup failure yields null instead of an exception.
		try {
			return getPropertyValue("Content");
		} catch (OBAPropertyException e) {
			return null;
		}
	}

	/*
	 * 设置按钮默认属性内容
	 *
	 * @Description:value 需要设置的内容
	 *
	 * @see
	 * com.ixvenex.obacon.control.controllistener.OBAControl#setDefaultPropertyValue
	 * (java.lang.String)
	 */
	@Override
	public void setDefaultPropertyValue(String value) {
		// Failures are swallowed, so callers setting the default property never see
		// OBAPropertyException.
		try {
			setPropertyValue("Content", value);
		} catch (OBAPropertyException e) {
			return;
		}

	}

	/**
	 * 获取控件对应ID
	 */
	@Override
	public String getObjId() {
		return objID;
	}

	/**
	 *
	 * @Title: getPropertyValue
	 * @Description: 获取属性值
	 * @param property
	 *            属性名
	 * @see com.ixvenex.obacon.control.controllistener.OBAControl#getPropertyValue(java.lang.String)
	 */
	@Override
	public Object getPropertyValue(String property) throws OBAPropertyException {

		// The first ten names match ignoring case and come from OBAComponentProperty fields. The
		// rest are tried in controlProperties first, then by exact case-sensitive name. Unknown
		// names throw OBAInvalidatePropertyException.
		if (StringUtils.equalsIgnoreCase(property, "Width")) {
			return this.width.getValue();
		} else if (StringUtils.equalsIgnoreCase(property, "Height")) {
			return this.height.getValue();
		} else if (StringUtils.equalsIgnoreCase(property, "Font")) {
			return this.font.getValue();
		} else if (StringUtils.equalsIgnoreCase(property, "ShowIcon")) {
			return this.showIcon.getValue();
		} else if (StringUtils.equalsIgnoreCase(property,
				"HorizontalAlignment")) {
			return this.horizontalAlignment.getValue();
		} else if (StringUtils.equalsIgnoreCase(property, "VerticalAlignment")) {
			return this.verticalAlignment.getValue();
		} else if (StringUtils.equalsIgnoreCase(property, "FontIconNum")) {
			return this.fontIconNum.getValue();
		} else if (StringUtils.equalsIgnoreCase(property, "FontIconSize")) {
			return this.fontIconSize.getValue();
		} else if (StringUtils.equalsIgnoreCase(property, "FontIconColor")) {
			return this.fontIconColor.getValue();
		} else if (StringUtils.equalsIgnoreCase(property, "IsFill")) {
			return this.isFill.getValue();
		} else {
			// Names controlProperties accepts are answered by it before any local field below is
			// checked.
			if (controlProperties.isAvaibleProperty(property)) {
				return controlProperties.getPropertyValue(property);
			} else if (property.equals("HorizontalContentAlignment")) {
				return horizontalContentAlignment;
			} else if (property.equals("VerticalContentAlignment")) {
				return verticalContentAlignment;
			} else if (property.equals(PROPERTY_SQL)) {
				return sql;
			} else if (property.equals(PROPERTY_IMAGEDOCK)) {
				return imageDock;
			} else if (property.equals(PROPERTY_IMAGEWIDTH)) {
				return imageWidth;
			} else if (property.equals(PROPERTY_IMAGEHEIGHT)) {
				return imageHeight;
			} else if (property.equals(PROPERTY_IMAGESOURCE)) {
				return imageSource;
			} else if (property.equals(PROPERTY_MATERIALID)) {
				// Returns the OBAComponentProperty object itself, while the other branches return
				// strings or a boolean.
				return materialID;
			} else if (property.equals(PROPERTY_URL)) {
				return url;
			} else if (property.equals("HasBorder")) {
				return hasBorder;
			} else if (property.equals("IsCloseButton")) {
				// Returns a Boolean rather than text.
				return isCloseButton;
			}

			else if (property.equals("IFMID")) {
				return ifMID;
			} else if (property.equals("ActionMode")) {
				return actionMode;
			} else if (property.equals("ProgressMode")) {
				return progressMode;
			} else if (property.equals("ToolTip")) {
				return toolTip;
			} else if (property.equals("Content")) {
				return content;
			} else if (property.equals("ConfirmMessage")) {
				return confirmMessage;
			} else if (property.equals("AccomplishMessage")) {
				return accomplishMessage;
			} else {
				throw new OBAInvalidatePropertyException(this, property);
			}
		}

	}

	/**
	 *
	 * @Title: getWindow_2
	 * @Description: 获取windown
	 * @see com.ixvenex.obacon.control.controllistener.OBAControl#getWindow_2()
	 */
	@Override
	public OBAWindow getWindow_2() {
		return this.window;
	}

	/**
	 *
	 * @return void
	 * @Title: initLayout
	 * @Description: 初始化布局
	 * @see com.ixvenex.obacon.control.controllistener.OBAControl#initLayout()
	 */
	@Override
	public void initLayout() {
		// Layout comes entirely from controlProperties; icon placement is handled separately by
		// layoutIcon.
		controlProperties.invialidateLayout();
	}

	/**
	 * Counts clicks that got past the debounce; it feeds only the debug log.
	 */
	int clickCount = 0;

	/**
	 *
	 * @return void
	 * @Title: onClick
	 * @Description: 按钮的点击事件
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		//处理按钮持续快点的问题
		if(isFastClick()) {
			   // Clicks inside the shared 500 ms window are dropped before any state or UI change.
			   return;
        }

		// onClick declares no exceptions, so OBAPropertyException must be unchecked, and a failed
		// lookup here propagates to the caller. A null value counts as enabled.
		String isEnable = (getPropertyValue("IsEnabled") == null) ?
				"True" : getPropertyValue("IsEnabled").toString().trim();

		//for debugs
		log.debug("OBAButton === onClick：objId === {}，isEnable === {}，clickCount === {}", getObjId(), isEnable, ++clickCount);
		// False or F, in any case, stops the click; any other value, blank included, leaves it
		// enabled.
		if (StringUtils.equalsAnyIgnoreCase(isEnable, "false", "f")) {
			return;
		}
		// The loading layer is shown first, and its removal is posted in finally. With a
		// confirmation dialog it is therefore removed once the dialog is shown, not after the user
		// answers.
		getWindow_2().getManager().showLoadingLayer(OBAButton.this);

		try {
			if (StringUtils.isNotBlank(confirmMessage)) {
				// show() returns at once and the action runs later from the confirm handler.
				// manualEvent records the answer under RESULT and notifies any thread waiting on
				// it.
				final Bundle manualEvent = new Bundle();
				DialogUtil.Builder builder = new DialogUtil.Builder(
						this.getWindow_2().getManager()
								.getContext(), R.string.alert,
						this.confirmMessage);

				builder.setPositiveButton(R.string.confirm,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								synchronized (manualEvent) {
									manualEvent.putBoolean("RESULT", true);
									manualEvent.notify();
									dialog.dismiss();
									// Runs the click action only after confirmation, with this
									// button as the final callback.
									exeAct(OBAButton.this);
								}
							}
						});

				builder.setNavigateButton(R.string.cancel,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								synchronized (manualEvent) {
									// Cancel records false and runs nothing further.
									manualEvent.putBoolean("RESULT", false);
									manualEvent.notify();
									dialog.dismiss();
								}
							}
						});
				builder.create().show();

			} else {
				exeAct(this);
			}
		} catch (Exception ex) {
			// Logged and rethrown; the finally block still posts the loading layer removal.
			log.error(ex.getLocalizedMessage(), ex);
			throw ex;
		} finally {
			Environment.post(new Runnable() {

				@Override
				public void run() {
					// Skipped when the manager is already closed by the time the posted task runs.
					if (!getWindow_2().getManager().isClosed()) {
						getWindow_2().getManager()
								.hideLoadingLayer(OBAButton.this);
					}
				}
			});
		}

	}

	/**
	 * 判断是否是极短时间内的多次点击
	 * @Title: isFastClick
	 * @Description:判断是否是极短时间内的多次点击，点击间隔500ms内的点击不再有效
	 * @return boolean
	 */
	private static boolean isFastClick() {
	    // Example: an accepted click at 1000 ms stores 1000. A click at 1300 gives 300 and is
	    // dropped without moving the stamp, and one at 1600 gives 600 and is accepted. A
	    // difference of zero or less is also accepted.
	    long time = System.currentTimeMillis();
	    long timeD = time - lastClickTime;
	    if ( 0 < timeD && timeD < CLICK_INTERVAL) {
	        return true;
	    }
	    lastClickTime = time;
	    return false;
	}

	/**
	 *
	 * @return void
	 * @Title: exeAct
	 * @Description: 执行参数act
	 */
	protected void exeAct(EventCallback action) {
		// With any bound event, the three event types run in order and only AfterButtonClick
		// receives the callback. With no events, reload and close happen here directly and
		// accomplishMessage is never shown.
		if (this.actDatas.size() != 0) {
			invokeAct(ObaEvent.EventTypeEnum.BeforeButtonClick, null);
			invokeAct(ObaEvent.EventTypeEnum.Click, null);
			invokeAct(ObaEvent.EventTypeEnum.AfterButtonClick, action);
		} else {
			this._onReloadDataControl();
			if (this.isCloseButton) {
				closeRootContainer();
			}
		}
	}

	/**
	 *
	 * @return void
	 * @Title: invokeAct
	 * @Description: 执行相关act
	 * @param event
	 *            触发类型
	 */
	public void invokeAct(ObaEvent.EventTypeEnum event, EventCallback action) {
		// Looks events up by enum name, such as Click. When no event is bound and the action is
		// not null, the action runs at once, so AfterButtonClick without a handler still reaches
		// eventCallback.
		ObaEvent ev = this.actDatas.get(event.toString());
		if (ev != null) {
			ev.invokeAct(event, action);
		} else {
			// 如果没有事件，直接执行action
			if (action != null) {
				action.eventCallback();
			}
		}
	}

	/**
	 * The final step of a click, reached from AfterButtonClick: it reloads linked controls, then
	 * closes the root container when IsCloseButton is true.
	 */
	@Override
	public void eventCallback(Object... args) {
		final Callable<Object> callable = new Callable<Object>() {
			@Override
			public Object call() throws Exception {
				OBAButton.this._onReloadDataControl();
				if (OBAButton.this.isCloseButton) {
					OBAButton.this.closeRootContainer();
				}
				return null;
			}
		};
		// With a completion message the work waits until the user confirms the dialog. A failure
		// there is rethrown from the dialog handler wrapped in RuntimeException, and the dialog is
		// dismissed either way.
		if (StringUtils.isNotBlank(this.accomplishMessage)) {
			Environment.post(new Runnable() {

				@Override
				public void run() {
					try {
						DialogUtil.Builder builder = new DialogUtil.Builder(
								getWindow_2().getManager().getContext(),
								R.string.completemsg, accomplishMessage);
						builder.setPositiveButton(R.string.confirm,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										try {
											callable.call();
										} catch (Exception e) {
											throw new RuntimeException(e);
										}finally {
											dialog.dismiss();
										}
									}
								});
						builder.create().show();
					} catch (Exception ex) {
						log.error(ex.getLocalizedMessage(), ex);
					}
				}
			});
		} else {
			// Without a message the work runs at once on the calling thread. A failure is shown
			// through Environment.showException instead of propagating.
			try {
				callable.call();
			} catch (final Exception e) {
				Environment.post(new Runnable() {

					@Override
					public void run() {
						Environment.showException(e);
					}
				});
			}
		}
	}

	/**
	 *
	 * @Title: findRootContainer
	 * @Description: 向上查找所在的根容器（OBAWindow 或 ObaEvo）
	 * @param p
	 * @return IOBAContainer
	 */
	private IOBAContainer findRootContainer(ViewParent p) {
		// Walks up the parents recursively until an OBAWindow or ObaEvo is found. Reaching a null
		// parent, as for a detached view, yields null.
		if (p == null) {
			return null;
		} else if (!(p instanceof OBAWindow) && !(p instanceof ObaEvo)) {
			return findRootContainer(p.getParent());
		} else {
			return (IOBAContainer) p;
		}
	}

	/**
	 *
	 * @return void
	 * @Title: closeRootContainer
	 * @Description: 关闭当前按钮所在的layout
	 */
	public void closeRootContainer() {
		// Does nothing when no root container is found.
		IOBAContainer w = findRootContainer(getParent());
		if (w != null) {
			w.closePage();
		}
	}

	/**
	 *
	 * @return void
	 * @Title: setPropertyValue
	 * @Description: 设置控件属性
	 * @param property
	 *            属性名
	 * @param value
	 *            属性内容
	 * @see com.ixvenex.obacon.control.controllistener.OBAControl#setPropertyValue(java.lang.String,
	 *      java.lang.String)
	 */
	@Override
	public void setPropertyValue(String property, final String value)
			throws OBAPropertyException {

		// Works in two passes. The first chain stores the value by property name and throws
		// OBAInvalidatePropertyException for unknown names; the second refreshes views for names
		// such as Font or Background. A name reaches the second pass only if the first accepted
		// it, so the content alignments take effect only when controlProperties accepts them.
		if (StringUtils.equalsIgnoreCase(property, "FontIconNum")) {
			this.fontIconNum.setValue(value);
		} else if (StringUtils.equalsIgnoreCase(property,
				"FontIconSize")) {
			this.fontIconSize.setValue(value);
		} else if (StringUtils.equalsIgnoreCase(property,
				"FontIconColor")) {
			this.fontIconColor.setValue(value);
		} else if (StringUtils.equalsIgnoreCase(property, "IsFill")) {
			this.isFill.setValue(value);
		} else if (StringUtils.equalsIgnoreCase(property, "ShowIcon")) {
			this.showIcon.setValue(value);
			// Only turning the icon on triggers a reload; turning it off leaves the current views
			// as they are.
			if (isShowIcon()) {
				reloadImage();
			}
		} else if (controlProperties.isAvaibleProperty(property)) {
			// Local copies let getPropertyValue answer these names ignoring case; the value is
			// still forwarded to controlProperties below.
			if (StringUtils.equalsIgnoreCase(property, "Width")) {
				this.width.setValue(value);
			} else if (StringUtils.equalsIgnoreCase(property,
					"Height")) {
				this.height.setValue(value);
			} else if (StringUtils.equalsIgnoreCase(property, "Font")) {
				this.font.setValue(value);
			} else if (StringUtils.equalsIgnoreCase(property,
					"HorizontalAlignment")) {
				this.horizontalAlignment.setValue(value);
			} else if (StringUtils.equalsIgnoreCase(property,
					"VerticalAlignment")) {
				this.verticalAlignment.setValue(value);
			} else if (property.equals("IsEnabled")) {
				this.isEnabled = value;
				Environment.post(new Runnable() {

					@Override
					public void run() {
						mDisableMask.setVisibility(StringUtils
								.equalsIgnoreCase(isEnabled, "False") ? View.VISIBLE
								: View.GONE);
						controlProperties.invalidateForeColor(OBAButton.this.textTarget);
					}
				});
			}

			// Every name accepted by controlProperties is stored there too, including those copied
			// above.
			controlProperties.setPropertyValue(property, value);
		} else if (property.equals("HasBorder")) {
			hasBorder = value;
			// Only the exact text False removes the border; false or F keep it.
			if (value.equals("False")) {
				setBackgroundColor(Color.TRANSPARENT);
			} else {
				setBackgroundResource(R.drawable.default_hasborder);
			}
		} else if (property.equals(PROPERTY_SQL)) {
			if (sql != value) {
				sql = value;
				reloadImage();
			}
		} else if (property.equals(PROPERTY_IMAGEDOCK)) {
			// An empty dock becomes Left here, although the field starts as Top. Nothing is laid
			// out again until the next reloadImage or image size change.
			imageDock = value;
			if (!ValidateObject.hasValue(value)) {
				imageDock = "Left";
			}
		} else if (property.equals("IsCloseButton")) {
			isCloseButton = Boolean.parseBoolean(value);
		} else if (property.equals("IFMID")) {
			ifMID = value;
			if (!value.equals("")) {
				reloadImage();
			}

		} else if (property.equals(PROPERTY_IMAGEWIDTH)) {
			// Blank falls back to 60 and the icon is laid out again at once. Auto and NaN are
			// stored as given and resolved later by getImageWidth.
			imageWidth = value;
			if (!ValidateObject.hasValue(value)) {
				imageWidth = IMAGEWIDTH_DEFAULTVALUE;
			}
			layoutIcon(imageDock);
		} else if (property.equals(PROPERTY_IMAGEHEIGHT)) {
			imageHeight = value;
			if (!ValidateObject.hasValue(value)) {
				imageHeight = IMAGEHEIGHT_DEFAULTVALUE;
			}
			layoutIcon(imageDock);
		} else if (property.equals(PROPERTY_IMAGESOURCE)) {
			// Blank becomes S, the SQL source.
			imageSource = value;
			if (!ValidateObject.hasValue(value)) {
				imageSource = IMAGESOURCE_DEFAULTVALUE;
			}
			reloadImage();
		} else if (property.equals(PROPERTY_MATERIALID)) {

			// Compared by value, so setting the same material ID again does not reload the image.
			if (!this.materialID.getValue().equals(value)) {
				this.materialID.setValue(value);
				reloadImage();
			}

		} else if (property.equals(PROPERTY_URL)) {
			// A blank URL shows the failure image directly without touching iconDrawable. Any
			// other URL triggers a reload, which uses it only when ImageSource is R.
			url = value;
			if (!ValidateObject.hasValue(value)) {
				imageTarget
						.setImageResource(R.drawable.default_obaimageview_imagefail);
			} else {
				reloadImage();
			}
		} else if (property.equals("ActionMode")) {
			actionMode = value;
		} else if (property.equals("ProgressMode")) {
			progressMode = value;
		} else if (property.equals("ToolTip")) {
			toolTip = value;
		} else if (property.equals("Content")) {
			// The field changes at once, while the label text is set on a posted task.
			content = value;
			Environment.post(new Runnable() {

				@Override
				public void run() {
					textTarget.setText(value);
				}
			});

		} else if (property.equals("ConfirmMessage")) {
			confirmMessage = value;
		} else if (property.equals("AccomplishMessage")) {
			accomplishMessage = value;
		}
		else if (property.equals("DSOColoring")) {
			// 接受该属性，不做处理
		}
		else {
			throw new OBAInvalidatePropertyException(this, property);
		}

		// Second pass: Background and both alignments are applied on posted tasks, while
		// Foreground and Font are refreshed on the calling thread.
		if (property.equals("Foreground")) {
			controlProperties.invalidateForeColor(textTarget);
		} else if (property.equals("Background")) {

			Environment.post(new Runnable() {

				@Override
				public void run() {
					controlProperties.invalidateBackColor(buttonBody);
				}
			});
		} else if (property.equals("Font")) {
			controlProperties.invalidateFont(textTarget);
		} else if (property.equals("HorizontalContentAlignment")) {
			// Left, Right and Stretch map to gravities; any other value centres the text
			// horizontally.
			horizontalContentAlignment = value;

			Environment.post(new Runnable() {

				@Override
				public void run() {

					if (horizontalContentAlignment.equals("Left")) {
						textArea.setHorizontalGravity(Gravity.LEFT);
					} else if (horizontalContentAlignment.equals("Right")) {
						textArea.setHorizontalGravity(Gravity.RIGHT);
					} else if (horizontalContentAlignment.equals("Stretch")) {
						textArea.setHorizontalGravity(Gravity.FILL_HORIZONTAL);
					} else {
						textArea.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
					}
				}
			});

		} else if (property.equals("VerticalContentAlignment")) {
			// Top, Bottom and Stretch map to gravities; any other value centres the text
			// vertically.
			verticalContentAlignment = value;

			Environment.post(new Runnable() {

				@Override
				public void run() {

					if (verticalContentAlignment.equals("Top")) {
						textArea.setVerticalGravity(Gravity.TOP);
					} else if (verticalContentAlignment.equals("Bottom")) {
						textArea.setVerticalGravity(Gravity.BOTTOM);
					} else if (verticalContentAlignment.equals("Stretch")) {
						textArea.setVerticalGravity(Gravity.FILL_VERTICAL);
					} else {
						textArea.setVerticalGravity(Gravity.CENTER_VERTICAL);
					}
				}
			});
		}
		// Every accepted property ends with a change notice to the manager; the flag is true only
		// for exactly Content.
		this.window.getManager().onItemPropertyChanged(this, property,
				StringUtils.equals(property, "Content"));
	}

	/**
	 * Only TRUE or T, ignoring case, count as shown; blank or False keep every icon path off.
	 */
	protected boolean isShowIcon() {
		return StringUtils.equalsAnyIgnoreCase(showIcon.getValue(), "TRUE",
				"T");
	}

	public void layoutIcon(String imageDock) {
		if (!isShowIcon()) {
			return;
		}
		// Sizes are in dp and converted to pixels. The text area keeps full size but gets a margin
		// equal to the icon's extent on the docked side. Example: Left with ImageWidth 60 aligns a
		// 60 dp icon left and centred vertically, and moves the text right by the same pixel
		// count.
		int imageWidth2 = DensityUtil.dip2px(getImageWidth());
		int imageHeight2 = DensityUtil.dip2px(getImageHeight());
		ivlp = new LayoutParams(imageWidth2, imageHeight2);
		tvlp = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		// Top and any unrecognised dock fall to the default case, which places the icon on top and
		// centred horizontally.
		int imageDockID = -1;
		if (StringUtils.equals(imageDock, "Left")) {
			imageDockID = 0;
		} else if (StringUtils.equals(imageDock, "Right")) {
			imageDockID = 1;
		} else if (StringUtils.equals(imageDock, "Bottom")) {
			imageDockID = 2;
		} else if (StringUtils.equals(imageDock, "Stretch")) {
			imageDockID = 3;
		} else if (StringUtils.equals(imageDock, "Top")) {
			imageDockID = 4;
		}
		switch (imageDockID) {
		case 0:
			ivlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
			ivlp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
			tvlp.leftMargin = imageWidth2;
			break;
		case 1:
			ivlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
			ivlp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
			tvlp.rightMargin = imageWidth2;
			break;
		case 2:
			ivlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
					RelativeLayout.TRUE);
			ivlp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			tvlp.bottomMargin = imageHeight2;
			break;
		case 3:
			// Stretch makes the icon fill the button and hides the text area; the other cases here
			// do not set it visible again.
			ivlp = new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			textArea.setVisibility(View.GONE);
			break;
		default:
			ivlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
			ivlp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			tvlp.topMargin = imageHeight2;
			break;
		}
		iconArea.setLayoutParams(ivlp);
		textArea.setLayoutParams(tvlp);
	}

	/**
	 *
	 * @return void
	 * @Title: reloadImage
	 * @Description: 重新加载按钮里的图片
	 */
	protected void reloadImage() {
		// Picks one source: R with a non-blank URL, else D with a non-blank evaluated material ID,
		// else the F font branch or the S/empty SQL branch. When R or D lack their data, control
		// falls through to the else part and the previous iconDrawable may be kept. The URL and
		// SQL loads block the calling thread for up to six seconds each.
		if (!isShowIcon()) {
			return;
		}
		// 为false时使用字体图标显示
		boolean isImageViewContainDraw = true;
		String mid;
		if (StringUtils.equals(this.imageSource, "R")
				&& StringUtils.isNotBlank(this.url)) {
			// Waits synchronously while the image library loads the URL.
			this.iconDrawable = loadIconFromUrlCallback(this.url);
		} else if (StringUtils.equals(this.imageSource, "D")
				&& StringUtils.isNotBlank(mid = this.materialID
						.getExpValue(this.window.getManager()))) {
			// Reads the icon bytes synchronously from the local SYS_MATERIAL table.
			Drawable imageSrc = loadIconFromMaterial(mid);
			this.iconDrawable = imageSrc;
		} else {
			if (StringUtils.equals(this.imageSource, "F")
					&& StringUtils.isNotBlank(this.fontIconNum.getValue())) {
				// The font glyph replaces the bitmap: the image view is hidden and the font text
				// view shown at the end.
				isImageViewContainDraw = false;
				// Example: a blank FontIconSize uses its default 32, which is parsed to 32f and
				// converted from dp to pixels. A non-numeric value such as abc also ends at 32.
				this.iconFontTarget.setTextSize(
						TypedValue.COMPLEX_UNIT_PX,
						DensityUtil.dip2px(NumberUtils
								.isCreatable(StringUtils.defaultIfBlank(
										this.fontIconSize.getValue(),
										this.fontIconSize.getDefaultValue())) ? Float
								.parseFloat(StringUtils.defaultIfBlank(
										this.fontIconSize.getValue(),
										this.fontIconSize.getDefaultValue()))
								: 32));
				this.iconFontTarget.setTextColor(com.ixvenex.common.javabeans.Color.getByColorNo(
						StringUtils.defaultIfBlank(this.fontIconColor.getValue(),
						this.fontIconColor.getDefaultValue()), Color.parseColor(Environment.themeColor)));
				String iconCode = StringUtils.defaultIfBlank(this.fontIconNum.getValue(),
						this.fontIconNum.getDefaultValue());
				boolean isFill = StringUtils.defaultIfBlank(this.isFill.getValue(),
						this.isFill.getDefaultValue())
						.toString().trim().equalsIgnoreCase("True");
				// With the defaults the key is 30T: code 30 with IsFill True.
				String iconCodeKey = iconCode + (isFill ? "T" : "F");
				final IconFontUtil.IconInfo iconInfo = IconFontUtil.getIconInfoById(
						getContext(), iconCodeKey);
				this.iconFontTarget.setText(iconInfo.getDecodeUnicodeIconCode());
				MDFontsUtils.setTTFFont(iconInfo.getIconFileName(),
						this.iconFontTarget);
			}
			// SQL source: S or empty with a non-blank Sql. It reads the current sql field through
			// getPropertyValue.
			if ((this.imageSource.equals(IMAGESOURCE_DEFAULTVALUE)
					|| this.imageSource.equals(""))
					&& StringUtils.isNotBlank(this.sql)) {
				Drawable imageSrc = loadIconFromSql((String) getPropertyValue(OBAButton.PROPERTY_SQL));
				this.iconDrawable = imageSrc;
			}
		}

		if (isImageViewContainDraw) {
			// When no source produced a bitmap, the failure image is decoded from the raw resource
			// and stored in iconDrawable.
			if (this.iconDrawable == null) {
				InputStream is = getContext().getResources().openRawResource(
						R.drawable.default_obaimageview_imagefail);
				try {
					this.iconDrawable = new BitmapDrawable(is);
				} catch (Exception e) {
					log.error(e.getLocalizedMessage(), e);
				} finally {
					try {
						is.close();
					} catch (Exception e) {
						log.error(e.getLocalizedMessage(), e);
					}
				}

			}
			this.imageTarget.setImageDrawable(this.iconDrawable);
		}

		// After each reload, exactly one of the image view and the font view is visible.
		this.imageTarget.setVisibility(isImageViewContainDraw ? View.VISIBLE
				: View.GONE);
		this.iconFontTarget.setVisibility(isImageViewContainDraw ? View.GONE
				: View.VISIBLE);

		// Layout is rebuilt on every reload, so earlier dock or size changes take effect.
		layoutIcon(this.imageDock);

	}

	/**
	 *
	 * @return void
	 * @Title: bindEvents
	 * @Description: 按鈕綁定事件
	 * @param form
	 * @throws JSONException
	 *             void
	 */
	@Override
	public void bindEvents(JSONObject form) throws JSONException {
		// Each entry of the setting's Events array becomes an ObaEvent keyed by its event ID. A
		// later entry with the same ID replaces the earlier one, and a malformed entry ends the
		// loop but keeps the events already added.
		try {
			if (jsonSetting.has("Events")) {
				JSONArray obaEvents = jsonSetting.getJSONArray("Events");
				for (int i = 0; i < obaEvents.length(); i++) {
					JSONObject e = obaEvents.getJSONObject(i);
					ObaEvent act = new ObaEvent(this, e);
					actDatas.put(act.getEventID(), act);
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

	/**
	 *
	 * @return ControlProperties
	 * @Title: getControlProperties
	 * @Description: 控件属性的编辑
	 */
	public ControlProperties getControlProperties() {
		return controlProperties;
	}

	/**
	 *
	 * @Title: _onReloadDataControl
	 * @Description: 重新加载关联控件的数据
	 * @see com.ixvenex.obacon.control.controllistener.IOBAReloadDataInvoker#_onReloadDataControl()
	 */
	@Override
	public void _onReloadDataControl() {
		// ReloadDataControl holds object IDs separated by semicolons; for example grid1;list2
		// reloads grid1 then list2. IDs missing from the manager's item map, or controls that are
		// not IOBAReloadDataProvider, are skipped.
		if (!controlProperties.reloadDataControl.equals("")) {
			String[] reloadcontrols = controlProperties.reloadDataControl
					.split(";");
			for (int i = 0; i < reloadcontrols.length; i++) {
				OBAItem control = this.window.getManager().getItems()
						.get(reloadcontrols[i]);
				if (control instanceof IOBAReloadDataProvider) {
					((IOBAReloadDataProvider) control)._reloadData();
				}
			}
		}
	}

	/**
	 *
	 * @return int
	 * @Title: getColumn
	 * @Description: 获取Grid列
	 */
	@Override
	public int getColumn() {
		return this.gridColumn;
	}

	/**
	 *
	 * @Title: setColumn
	 * @Description: 设置Grid列
	 * @param column
	 * @see com.ixvenex.obacon.control.controllistener.IOBAGridItem#setColumn(java.lang.Object)
	 */
	@Override
	public void setColumn(Object column) {
		// Casts through Integer, so any other boxed type, such as Long, throws ClassCastException;
		// the row and span setters below behave the same.
		this.gridColumn = (int) column;

	}

	/**
	 *
	 * @return int
	 * @Title: getRow
	 * @Description: 获取Grid行
	 */
	@Override
	public int getRow() {
		return this.gridRow;
	}

	/**
	 *
	 * @Title: setRow
	 * @Description: 设置Grid行
	 * @param row
	 * @see com.ixvenex.obacon.control.controllistener.IOBAGridItem#setRow(java.lang.Object)
	 */
	@Override
	public void setRow(Object row) {
		this.gridRow = (int) row;

	}

	/**
	 *
	 * @return int
	 * @Title: getColumnSpan
	 * @Description: 获取Grid列跨度
	 */
	@Override
	public int getColumnSpan() {
		return this.gridColumnSpan;
	}

	/**
	 *
	 * @Title: setColumnSpan
	 * @Description: 设置Grid列跨度
	 * @param columnSpan
	 * @see com.ixvenex.obacon.control.controllistener.IOBAGridItem#setColumnSpan(java.lang.Object)
	 */
	@Override
	public void setColumnSpan(Object columnSpan) {
		this.gridColumnSpan = (int) columnSpan;

	}

	/**
	 *
	 * @return int
	 * @Title: getRowSpan
	 * @Description: 获取Grid行跨度
	 */
	@Override
	public int getRowSpan() {
		return this.gridRowSpan;
	}

	/**
	 *
	 * @Title: setRowSpan
	 * @Description: 设置Grid行跨度
	 * @param rowSpan
	 * @see com.ixvenex.obacon.control.controllistener.IOBAGridItem#setRowSpan(java.lang.Object)
	 */
	@Override
	public void setRowSpan(Object rowSpan) {
		this.gridRowSpan = (int) rowSpan;

	}

	/**
	 * 获取imageImageWidth
	 *
	 * @return int
	 */
	protected int getImageWidth() {

		// Auto, NaN (any case) or blank become 60 before parsing. Auto gives 60 and " 48 " gives
		// 48, while a decimal such as 48.5 throws NumberFormatException.
		String iImageWidth = StringUtils.defaultIfBlank(
				StringUtils.equalsAnyIgnoreCase(this.imageWidth, "Auto", "NaN") ? ""
						: this.imageWidth,
				IMAGEWIDTH_DEFAULTVALUE).trim();
		return Integer.parseInt(iImageWidth);
	}

	/**
	 * 获取imageWidthHeight
	 *
	 * @return int
	 */
	protected int getImageHeight() {

		// Follows the same rules as getImageWidth, applied to the height.
		String iImageHeight = StringUtils.defaultIfBlank(
				StringUtils.equalsAnyIgnoreCase(this.imageHeight, "Auto", "NaN") ? ""
						: this.imageHeight,
				IMAGEHEIGHT_DEFAULTVALUE).trim();
		return Integer.parseInt(iImageHeight);
	}

	/**
	 * Stores the argument in sql first because OBAImageViewInitialize reads that field. A timeout
	 * or failure is logged and returns null, which reloadImage replaces with the failure image.
	 */
	public Drawable loadIconFromSql(String iSql) {
		this.sql = iSql;
		Drawable imageSrc = null;
		try {
			OBAImageViewInitialize processImg = new OBAImageViewInitialize();
			// execute() runs onPreExecute on the calling thread before returning, so the query
			// text is ready before doInBackground. get() waits up to six seconds for the
			// doInBackground result only.
			imageSrc = processImg.execute().get(6, TimeUnit.SECONDS);
		} catch (Throwable ex) {
			log.error(ex.getLocalizedMessage(), ex);
		}

		this.iconDrawable = imageSrc;

		return imageSrc;
	}

	/**
	 * 根据mid在materials表中获取象对应内容
	 *
	 * @param mid
	 * @return Drawable
	 */
	private Drawable loadIconFromMaterial(String mid) {
		// Only the first matching row is used. No row, a null IFMCONTENT blob or undecodable bytes
		// return null. The ID is passed as a bound query argument, and the cursor is closed in
		// finally.
		Drawable bm = null;
		SQLiteDatabase db = DBAccessManager.getConntect(this.window
				.getManager().getContext(), LocalDBUtil.DB_FILENAME_MES);
		String vals[] = { mid };
		String sql = "SELECT " + "IFMID" + ",IFMCONTENT" + " FROM "
				+ "SYS_MATERIAL" + " WHERE " + "IFMID" + "=?";

		Cursor cursor = db.rawQuery(sql, vals);
		try {
		if (cursor.moveToNext()) {
			// Index 1 is IFMCONTENT in the select list.
			byte[] bb = cursor.getBlob(1);
			if (bb != null) {
				try {
					ByteArrayInputStream bais = new ByteArrayInputStream(bb);
					bm = new BitmapDrawable(context.getResources(), bais);
				} catch (Exception e) {
					log.error(e.getLocalizedMessage(), e);
				}
			}
		}
		} finally {
			cursor.close();
		}
		return bm;
	}

	private Drawable loadIconFromUrlCallback(String url) {
		// Turns the asynchronous image library call into a blocking one: the caller waits on sync
		// for up to 6000 ms, and only onSuccess wakes it. After an error or cancel the wait runs
		// to the timeout, and without a drawable the request is cancelled and null is returned.
		final Object sync = new Object();
		final AtomicReference<Drawable> drawableAtomicReference = new AtomicReference<Drawable>(
				null);
		try {

			Callback.Cancelable cancelable = x.image().loadDrawable(url,
					ImageOptions.DEFAULT, new Callback.CommonCallback<Drawable>() {

						@Override
						public void onCancelled(Callback.CancelledException cex) {

						}

						@Override
						public void onError(Throwable ex, boolean isOnCallback) {
							drawableAtomicReference.set(null);
						}

						@Override
						public void onFinished() {

						}


						@Override
						public void onSuccess(Drawable result) {
							// Stored before notifying, so the waiter sees the drawable once it
							// wakes.
							drawableAtomicReference.set(result);
							synchronized (sync) {
								sync.notifyAll();
							}
						}
					});

			synchronized (sync) {
				sync.wait(6000);
				if (drawableAtomicReference.get() == null) {
					cancelable.cancel();
				}
			}
		} catch (Throwable ex) {
			log.error(ex.getLocalizedMessage(), ex);
		}
		return drawableAtomicReference.get();
	}

	/**
	 * Every touch is consumed and super is not called, so a click reaches onClick here on
	 * ACTION_UP. The listener set in onLoad runs only when performClick is called directly.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 抬起时触发点击
		if (event.getAction() == MotionEvent.ACTION_UP) {
			onClick(this);
		}
		return true;
	}

	/**
	 * 初始化图片
	 *
	 */
	class OBAImageViewInitialize extends AsyncTask<Void, Void, Drawable> {
		/**
		 * Resolves the query text on the calling thread, requests the image in the background, and
		 * stores the result in iconDrawable once it completes.
		 */
		Context context;

		String replacesql = "";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			context = getContext();
			// An empty Sql leaves replacesql empty, and the background request still runs with it.
			if (sql == null || sql.equals("")) {
			} else {
				// A registered expression is expanded through replaceQuote on its original text;
				// otherwise the raw Sql text is sent. A replaceQuote failure is printed and leaves
				// replacesql empty.
				OBASqlExp sqlEXP = window.getManager().getSqlExps()
						.get(sql);

				if (sqlEXP != null) {
					try {
						replacesql = window.getManager().replaceQuote(
								sqlEXP.getOrgEXP());
					} catch (OBAPropertyException e) {
						e.printStackTrace();
					}
				} else {
					replacesql = sql;
				}


			}
		}

		@Override
		protected Drawable doInBackground(Void... params) {
			Drawable imageSrc = null;
			try {
				// A request or decoding failure is logged and yields null to get().
				imageSrc = new BitmapDrawable(context.getResources(),
						ResourceRequest.getImage(replacesql, 0));
			} catch (Exception e) {
				OBAButton.log.error(e.getLocalizedMessage(), e);
			}
			return imageSrc;
		}

		@SuppressWarnings("deprecation")
		@Override
		protected void onPostExecute(Drawable result) {
			// Assigns iconDrawable only, replacing a null result with the failure image. The image
			// view is not updated here, so the value shows on the next reloadImage.
			if (result == null) {
				iconDrawable = getResources().getDrawable(
						R.drawable.default_obaimageview_imagefail);
			} else {
				iconDrawable = result;
			}

		}

	}

	@Override
	public void onLoad() {
		// Registers the click listener at load time; touches are still handled by onTouchEvent.
		setOnClickListener(this);
	}

	@Override
	public void onPause() {

	}

	@Override
	public void onResume() {

	}

}
