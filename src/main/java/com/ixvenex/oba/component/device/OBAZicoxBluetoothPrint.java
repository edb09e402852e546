/*
 * Finds a Bluetooth printer, opens an RFCOMM link to it and prints two configurable text blocks as
 * raw bytes. selectDevice registers the receiver once and starts discovery. The receiver collects
 * found devices and picks a bonded printer with one of two known names; failing that, it picks a
 * bonded device, and failing that it shows a chooser dialog, pairing known names with a fixed PIN.
 * connect opens a socket to selectedDevice and keeps its stream, which print, send and sendCommand
 * share and which is guarded by isConnection. The calls must run in the order selectDevice,
 * connect, print, and onClosed undoes all three.
 */
package com.ixvenex.oba.component.device;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvenex.common.Environment;
import com.ixvenex.common.IObaFunction;
import com.ixvenex.common.IxvenexApplication;
import com.ixvenex.common.callback.OpenBluetoothCallback;
import com.ixvenex.common.util.ToastUtil;
import com.ixvenex.common.widget.GifViewer;
import com.ixvenex.oba.component.AbstractOBAComponent;
import com.ixvenex.obacon.OBAFunctionEventArg;
import com.ixvenex.obacon.OBAFunctionEventListener;
import com.ixvenex.obacon.R;
import com.ixvenex.obacon.control.OBAPropertyException;
import com.ixvenex.obacon.control.OBAWindow;
import com.ixvenex.obacon.control.property.OBAComponentProperty;
import com.ixvenex.utility.DensityUtil;
import com.qs.helper.printer.ClsUtils;
import com.qs.helper.printer.PrintService;
import com.qs.helper.printer.PrinterClass;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.Callable;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Script-facing component: the host calls selectDevice, connect, print and disConnect, and
 * configures output through the six properties served by getPropertyValue and setPropertyValue.
 */
public class OBAZicoxBluetoothPrint extends AbstractOBAComponent implements OBAFunctionEventListener {
	private static final Logger log = LoggerFactory.getLogger(OBAZicoxBluetoothPrint.class);
	private static final int MESSAGE_STATE_CHANGE = 1;
	private static final int MESSAGE_READ = 2;
	private static final int MESSAGE_WRITE = 3;
	private static final int MESSAGE_DEVICE_NAME = 4;
	private static final int MESSAGE_TOAST = 5;
	/**
	 * Command bytes picked by index: connect sends entry 0 and print sends entries 5 and 6 for
	 * bold off and on, so reordering this table changes what those calls send.
	 */
	private static final byte[][] byteCommands = { { 0x1b, 0x40 },// 复位打印机
			{ 0x1b, 0x4d, 0 },// standard ASCII font
			{ 0x1b, 0x4d, 1 },// compressed ASCII font
			{ 0x1d, 0x21, 0 },// 字体不放大
			{ 0x1d, 0x21, 0x11 },// 宽高加倍
			{ 0x1b, 0x45, 0 },// 取消粗体打印
			{ 0x1b, 0x45, 1 },// 选择粗体打印
			{ 0x1b, 0x7b, 0 },// 取消倒置打印
			{ 0x1b, 0x7b, 1 },// 选择倒置打印
			{ 0x1d, 0x42, 0 },// 取消黑白反显
			{ 0x1d, 0x42, 1 },// 选择黑白反显
			{ 0x1b, 0x56, 0 },// 取消顺时针旋转90°
			{ 0x1b, 0x56, 1 }// 选择顺时针旋转90°
	};
	private PopupWindow loadingView;
	/**
	 * Milliseconds that discovery may run before the timer started on ACTION_DISCOVERY_STARTED
	 * cancels it.
	 */
	private static long SEARCH_DEVICE_TIME = 5 * 1000;
	/**
	 * Devices with this name or PRINT_DEVICE_QSP_NAME are auto-selected and get the matching PIN
	 * below when pairing.
	 */
	private static String PRINT_DEVICE_MPK_NAME = "MPK1230E";// 打印机名字
	private static String PRINT_DEVICE_QSP_NAME = "QSPrinter";// 打印机名字
	private static String PRINT_DEVICE_MPK_PSW = "1234";// 配对密码
	private static String PRINT_DEVICE_QSP_PSW = "0000";// 配对密码

	/**
	 * The well-known Serial Port Profile UUID, used to open the RFCOMM socket in connect.
	 */
	private final UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
	private BluetoothAdapter bluetoothAdapter;
	private BluetoothSocket bluetoothSocket;
	private OutputStream outputStream;
	/**
	 * True only between a successful connect and a clean disConnect, or until a write fails; send
	 * and sendCommand write nothing while it is false.
	 */
	private boolean isConnection;
	private PrinterClass printerClass;
	private Handler mHandler;
	private Handler handler;
	/**
	 * Candidate devices from discovery, deduplicated by address and only ever appended to, so list
	 * indices stay valid for the chooser dialog.
	 */
	private ArrayList<BluetoothDevice> bluetoothDevices;
	private Dialog deviceListDialog;
	/**
	 * Names shown in the chooser, built in the same order as bluetoothDevices so a clicked index
	 * maps back to the device.
	 */
	private String[] des;
	/**
	 * Set by the receiver or the chooser and never reset here, so once it holds a known printer,
	 * later scans skip the dialog.
	 */
	private BluetoothDevice selectedDevice;
	/**
	 * Keeps initBroadcast from registering the receiver twice.
	 */
	private boolean broadcastInited = false;

	public OBAZicoxBluetoothPrint(OBAWindow parent, JSONObject json) {
		super(parent, json);
		this.isConnection = false;
		this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		this.bluetoothSocket = null;
		this.outputStream = null;
		this.printerClass = null;
		this.mHandler = null;
		this.handler = null;
		this.bluetoothDevices = new ArrayList<BluetoothDevice>();
		this.deviceListDialog = null;

	}

	@Override
	protected void initComponent() {
		super.initComponent();
		// Registers for window events so that onClosed can release the receiver, socket and popup.
		this.getWindow_2().getManager().addListener(this);

		// Handles status messages posted by printerClass: arg1 of a state change selects a toast,
		// and a read message carries printer bytes in obj with their count in arg1.
		this.mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case MESSAGE_STATE_CHANGE:
					switch (msg.arg1) {
					case 6:// 已经连接
						// On the state that shows SUCCESS_CONNECT, sends a two-byte command to the
						// printer right after the link comes up.
						printerClass.write(new byte[] { (byte) 0x1B, 0x2B });
						ToastUtil.showBottomShortToast("SUCCESS_CONNECT");
						break;
					case 2:
						ToastUtil.showBottomShortToast("STATE_CONNECTING");
						break;
					case 5:
						ToastUtil.showBottomShortToast("FAILED_CONNECT");
						break;

					case 4:
						ToastUtil.showBottomShortToast("LOSE_CONNECT");
						break;
					}
					break;
				case MESSAGE_READ:
					byte[] readBuf = (byte[]) msg.obj;
					log.debug("readBuf:" + readBuf[0]);
					// The first byte is matched against single-byte status codes; 0x13 and 0x11
					// also toggle PrintService.isFUll, and 0x1 is ignored on purpose.
					if (readBuf[0] == 0x13) {
						PrintService.isFUll = true;
						showPrintState("str_printer_bufferfull");
					} else if (readBuf[0] == 0x11) {
						PrintService.isFUll = false;
						showPrintState("str_printer_buffernull");
					} else if (readBuf[0] == 0x8) {
						showPrintState("str_printer_nopaper");
					} else if (readBuf[0] == 0x1) {
						// 此状态不提示
					} else if (readBuf[0] == 0x4) {
						showPrintState("str_printer_hightemperature");
					} else if (readBuf[0] == 0x2) {
						showPrintState("str_printer_lowpower");
					} else {
						// Any other reply is read as text of arg1 bytes; a reply containing "800"
						// sets imageWidth to 72 and one containing "580" sets it to 48.
						String readMessage = new String(readBuf, 0, msg.arg1);
						Log.e("", "readMessage" + readMessage);
						if (readMessage.contains("800")) {// 80mm
							PrintService.imageWidth = 72;
							ToastUtil.showBottomShortToast("80mm");
							log.debug("imageWidth:80mm");
						} else if (readMessage.contains("580")) {// 58mm
							PrintService.imageWidth = 48;
							ToastUtil.showBottomShortToast("58mm");
							log.debug("imageWidth:58mm");
						}
					}
					break;
				}
				super.handleMessage(msg);
			}
		};
		this.handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
			}
		};
		// Built with both handlers, so its status messages go to mHandler above.
		this.printerClass = new BtService(IxvenexApplication.getmAppContext(), mHandler, handler);
	}

	/**
	 * Compares by address, so the same device reported twice is kept once.
	 */
	private boolean checkData(List<BluetoothDevice> devices, BluetoothDevice device2) {
		for (BluetoothDevice device : devices) {
			if (device.getAddress().equals(device2.getAddress()))
				return true;
		}
		return false;
	}

	private void showPrintState(String str) {
		ToastUtil.showBottomShortToast(getLocalMessage(R.string.str_printer_state) + ":" + str);
	}

	/**
	 * Drives discovery: each found device is either auto-selected or listed, and the finished
	 * event decides between pairing and the chooser.
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (BluetoothDevice.ACTION_FOUND.equals(action)) {
				BluetoothDevice _device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

				// Devices without a name are skipped entirely.
				if (_device.getName() != null) {
					// A bonded device with a known name wins at once; cancelling discovery leads
					// to ACTION_DISCOVERY_FINISHED, where pairing runs.
					if (_device.getName().equals(PRINT_DEVICE_QSP_NAME)
							&& _device.getBondState() == BluetoothDevice.BOND_BONDED) {
						selectedDevice = _device;// 默认选中该qsp设备
						bluetoothAdapter.cancelDiscovery();
					} else if (_device.getName().equals(PRINT_DEVICE_MPK_NAME)
							&& _device.getBondState() == BluetoothDevice.BOND_BONDED) {
						selectedDevice = _device;// 默认选中该mpk设备
						bluetoothAdapter.cancelDiscovery();
					} else {
						if (!checkData(bluetoothDevices, _device)) {
							bluetoothDevices.add(_device);
						}
						// Since hasQSPrinterDevice returns true, discovery stops here as soon as a
						// device named PRINT_DEVICE_MPK_NAME is listed; otherwise each new device
						// only gets a toast.
						if (hasMPK1230EDevice()&&hasQSPrinterDevice()) {
							if (bluetoothAdapter.isDiscovering()) {
								bluetoothAdapter.cancelDiscovery();
							}
						} else {
							ToastUtil.showBottomShortToast("搜索到设备:" + _device.getName());
						}
					}
				}
			} else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
				// 在5秒后取消搜索
				Timer timer = new Timer(true);
				// A daemon timer bounds each scan to SEARCH_DEVICE_TIME, so discovery does not run
				// on until the adapter ends it.
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						if (bluetoothAdapter.isDiscovering()) {
							bluetoothAdapter.cancelDiscovery();
						}
					}
				}, SEARCH_DEVICE_TIME);
			} else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
				closeLoadingView();
				// When no printer was seen during the scan, the already bonded devices are
				// searched for a known name before falling back to the chooser.
				if (selectedDevice == null) {
					Set<BluetoothDevice> devices = bluetoothAdapter.getBondedDevices();
					for (BluetoothDevice device : devices) {
						if (device.getName().equals(PRINT_DEVICE_QSP_NAME)
								|| device.getName().equals(PRINT_DEVICE_MPK_NAME)) {
							selectedDevice = device;// 默认选中已配对的打印机
							bluetoothAdapter.cancelDiscovery();
							break;
						}
					}
				}

				if (selectedDevice != null && selectedDevice.getName().equals(PRINT_DEVICE_QSP_NAME)) {
					try {
						// Sets the PIN, bonds, then cancels the pairing prompt, so pairing
						// proceeds with the fixed PIN and the user is not asked for input.
						ClsUtils.setPin(BluetoothDevice.class, selectedDevice, PRINT_DEVICE_QSP_PSW); // 手机和蓝牙采集器配对
						ClsUtils.createBond(BluetoothDevice.class, selectedDevice);
						ClsUtils.cancelPairingUserInput(BluetoothDevice.class, selectedDevice);
						ToastUtil.showBottomLongToast("已选择设备：" + selectedDevice.getName());

					} catch (Exception e) {
						log.error(e.getLocalizedMessage(), e);
					}
				} else if (selectedDevice != null && selectedDevice.getName().equals(PRINT_DEVICE_MPK_NAME)) {
					try {
						ClsUtils.setPin(BluetoothDevice.class, selectedDevice, PRINT_DEVICE_MPK_PSW); // 手机和蓝牙采集器配对
						ClsUtils.createBond(BluetoothDevice.class, selectedDevice);
						ClsUtils.cancelPairingUserInput(BluetoothDevice.class, selectedDevice);
						ToastUtil.showBottomLongToast("已选择设备：" + selectedDevice.getName());

					} catch (Exception e) {
						log.error(e.getLocalizedMessage(), e);
					}
				} else {// 弹出设备列表
					// Reached when nothing is selected or the selected device has another name;
					// for example, with two listed devices des gets two names and the dialog
					// offers both.
					des = new String[bluetoothDevices.size()];
					for (int i = 0; i < bluetoothDevices.size(); i++) {
						des[i] = bluetoothDevices.get(i).getName();// 这里建立String类型的数组，显示据名称
					}
					if (bluetoothDevices.size() == 0) {
						ToastUtil.showBottomShortToast("没有搜到设备");
					} else {
						// Only one chooser is open at a time; a previous one is dismissed first.
						if (null != deviceListDialog) {
							deviceListDialog.dismiss();
						}
						deviceListDialog = createDeviceListDialog(des);
						deviceListDialog.show();
					}
				}
			} else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
				log.debug("设备 state changed");
			}
		}
	};

	@Override
	public void onClosed(OBAFunctionEventArg eventArg) {
		// Each cleanup step has its own try so that one failing step does not skip the rest;
		// unregisterReceiver throws if the receiver was never registered.
		try {
			this.getWindow_2().getManager().getMesActivity().unregisterReceiver(receiver);
		} catch (Exception e) {
			log.error(e.getLocalizedMessage(), e);
		}
		try {
			disConnect();
		} catch (Exception e) {
			log.error(e.getLocalizedMessage(), e);
		}
		try {
			closeLoadingView();
		} catch (Exception e) {
			log.error(e.getLocalizedMessage(), e);
		}
	}

	@Override
	public void onInitialized(OBAFunctionEventArg eventArg) {

	}

	@Override
	public void onLoad() {

	}

	@Override
	public void onResume() {

	}

	@Override
	public void onPause() {

	}

	@Override
	public void clear() {

	}

	/**
	 * Registers the receiver at most once per component, from selectDevice.
	 */
	private void initBroadcast() {
		if (!broadcastInited) {
			// The flag is set before registering and cleared on failure, so a failed registration
			// is retried on the next selectDevice.
			broadcastInited = true;			
			try {
				IntentFilter filter = new IntentFilter();
				filter.addAction(BluetoothDevice.ACTION_FOUND);
				filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
				filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
				filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
				filter.addAction("android.bluetooth.selectedDevice.action.PAIRING_REQUEST");
				this.getWindow_2().getManager().getMesActivity().registerReceiver(receiver, filter);
			} catch (Throwable e) {
				broadcastInited = false;
			}
		}
	}

	/**
	 * 搜索并选择设备
	 */
	public void selectDevice() {
		// The popup stays up until ACTION_DISCOVERY_FINISHED calls closeLoadingView.
		showLoadingView("扫描设备中，请稍后...");
		initBroadcast();
		if (!bluetoothAdapter.isEnabled()) {
			// Asks the activity to turn Bluetooth on and starts discovery from the callback only
			// if the user agreed.
			this.getWindow_2().getManager().getMesActivity().openBluetooth(new OpenBluetoothCallback() {
				@Override
				public void call(boolean turnOn) {
					Environment.post(new Runnable() {
						@Override
						public void run() {
							if (turnOn) {
								bluetoothAdapter.startDiscovery();
							} else {
								ToastUtil.showBottomShortToast("未打开蓝牙");
							}
						}
					});
				}
			});
		} else {
			bluetoothAdapter.startDiscovery();
		}
	}

	/**
	 * 连接设备
	 */
	public void connect() {
		// Blocks the calling thread: showLoadingView runs the action inline, and
		// bluetoothSocket.connect waits until the link is made or fails.
		if (!isConnection) {
			showLoadingView("连接中，请稍后...", new Callable<Void>() {
				@Override
				public Void call() throws Exception {
					try {
						// If selectDevice never chose a device, selectedDevice is null, the next
						// line throws, and the catch reports failure with isConnection still
						// false.
						bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
						bluetoothAdapter.getRemoteDevice(selectedDevice.getAddress());
						bluetoothSocket = selectedDevice.createRfcommSocketToServiceRecord(uuid);
						bluetoothSocket.connect();
						outputStream = bluetoothSocket.getOutputStream();
						// The flag is set before the reset command because sendCommand writes
						// nothing while isConnection is false.
						isConnection = true;
						// 复位打印机
						sendCommand(byteCommands[0]);
						ToastUtil.showBottomShortToast("连接成功!");
					} catch (Exception e) {
						// Closes the half-opened socket so that a later connect starts from a
						// fresh one.
						isConnection = false;
						if (bluetoothSocket != null) {
							try {
								bluetoothSocket.close();
							} catch (IOException ce) {
								log.error(ce.getLocalizedMessage(), ce);
							}
						}
						ToastUtil.showBottomShortToast("连接失败！");
					}finally{
						closeLoadingView();
					}
					return null;
				}
			});
		} else {
			ToastUtil.showBottomShortToast("已连接!");
		}
	}

	/**
	 * 断开连接
	 */
	public boolean disConnect() {
		if (isConnection) {
			// Holds the last close failure; the socket is closed even when closing the stream
			// failed.
			IOException ex = null;
			try {
				outputStream.close();
			} catch (IOException e) {
				ex = e;
				log.error(e.getLocalizedMessage(), e);
			}
			try {
				bluetoothSocket.close();
			} catch (IOException e) {
				ex = e;
				log.error(e.getLocalizedMessage(), e);
			}
			// The connection is marked closed only when both closes succeed; otherwise
			// isConnection stays true and the failure toast shows.
			if (ex == null) {
				this.isConnection = false;
				ToastUtil.showBottomShortToast("已断开");
			} else {
				ToastUtil.showBottomShortToast("断开失败");
			}
		}
		// Returns true on every path, so callers cannot tell a failed disconnect from the result.
		return true;
	}

	/**
	 * 打印数据
	 */
	public void print() {
		// Properties are read once here, before the popup; a value counts as bold only if,
		// trimmed, it equals "True" exactly, so "true" gives normal weight.
		final String title = ObjectUtils.defaultIfNull(getPropertyValue("Title"), "").toString();
		final boolean isTitleBold = StringUtils
				.equals(ObjectUtils.defaultIfNull(getPropertyValue("IsTitleBold"), "False").toString().trim(), "True");
		final String titleFontScale = ObjectUtils.defaultIfNull(getPropertyValue("TitleFontScale"), "").toString()
				.trim();
		final String content = ObjectUtils.defaultIfNull(getPropertyValue("Content"), "").toString();
		final boolean isContentBold = StringUtils.equals(
				ObjectUtils.defaultIfNull(getPropertyValue("IsContentBold"), "False").toString().trim(), "True");
		final String contentFontScale = ObjectUtils.defaultIfNull(getPropertyValue("ContentFontScale"), "").toString()
				.trim();
		// The action runs inline and closes the popup itself on both success and error.
		showLoadingView("正在打印，请稍后...", new Callable<Void>() {

			@Override
			public Void call() throws Exception {
				log.debug("OBAZicoxBluetoothPrint===objId=" + getObjId() + "打印函数执行开始");
		        try {
			        // Title and content are handled alike: a size command, then bold on or off,
			        // then the text; a blank title still lets the content print.
			        if(StringUtils.isNotBlank(title)){
			        	// 设置打印标题字体大小
			            byte[] cmd = getFontWidthScaleCommand(titleFontScale);
			            sendCommand(cmd);
			            // 设置标题字体加粗
			            if(isTitleBold){
			            	sendCommand(byteCommands[6]);
						}else{
							sendCommand(byteCommands[5]);
						}
			        	send(title);
			        } else {
			        	ToastUtil.showBottomShortToast("Title 为空");
			    	}
			        if(StringUtils.isNotBlank(content)){
			        	// 设置打印文字字体大小 
			        	byte[] cmd2 = getFontWidthScaleCommand(contentFontScale);
			            sendCommand(cmd2);
			            // 设置文字字体加粗
			            if(isContentBold){
			            	sendCommand(byteCommands[6]);
						}else{
							sendCommand(byteCommands[5]);
						}
			        	send(content);
			        } else {
			        	ToastUtil.showBottomShortToast("Content 为空");
					}
				} catch (Exception e) {
					log.debug("OBAZicoxBluetoothPrint===objId=" + getObjId() + "打印函数异常");
					log.error(e.getLocalizedMessage(), e);
				}
				closeLoadingView();
				log.debug("OBAZicoxBluetoothPrint===objId=" + getObjId() + "打印函数执行完成");
				return null;
			}
		});
	}

	/**
	 * Encodes the text as GBK and writes all of it in one call; when disconnected only a toast is
	 * shown.
	 */
	private void send(String msg) {
		log.debug("OBAZicoxBluetoothPrint===objId=" + getObjId() + "send");
		if (isConnection) {
			try {
				byte[] data = msg.getBytes("gbk");
				outputStream.write(data, 0, data.length);
				outputStream.flush();
			} catch (IOException e) {
				// A failed write marks the link as down, so the next print reports the device as
				// disconnected until connect runs again.
				this.isConnection = false;
				log.debug("OBAZicoxBluetoothPrint===objId=" + getObjId() + "send 异常");
				log.error(e.getLocalizedMessage(), e);
				ToastUtil.showBottomShortToast("发送失败！请检查设备是否被关闭");
				log.debug("OBAZicoxBluetoothPrint===objId=" + getObjId() + "send 异常处理结束");
			}
		} else {
			log.debug("OBAZicoxBluetoothPrint===objId=" + getObjId() + "send 设备未连接");
			ToastUtil.showBottomShortToast("设备未连接，请重新连接！");
		}
		log.debug("OBAZicoxBluetoothPrint===objId=" + getObjId() + "send 结束");
	}

	/**
	 * 发送打印指令
	 */
	private void sendCommand(byte[] code) {
		// Writes nothing when disconnected; a failed write only clears isConnection and shows no
		// message.
		if (isConnection) {
			ToastUtil.showBottomShortToast("开始指令!");
			try {
				outputStream.write(code);
				outputStream.flush();
			} catch (IOException e) {
				this.isConnection = false;
			}
		}
	}

	private Dialog createDeviceListDialog(String[] str) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this.getWindow_2().getManager().getMesActivity());
		builder.setTitle("选择打印机");
		// No item is preselected; which indexes bluetoothDevices, which only grows, so it still
		// points to the device whose name was shown.
		builder.setSingleChoiceItems(str, -1, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// A click on a known name also pairs it with its PIN; other devices are only
				// selected.
				selectedDevice = bluetoothDevices.get(which);
				String name = selectedDevice.getName();
				ToastUtil.showBottomShortToast("您选择了打印机:" + name);
				try {
					if (name.equals(PRINT_DEVICE_QSP_NAME)) {
						ClsUtils.setPin(BluetoothDevice.class, selectedDevice, PRINT_DEVICE_QSP_PSW); // 手机和蓝牙设备配对
						ClsUtils.createBond(BluetoothDevice.class, selectedDevice);
						ClsUtils.cancelPairingUserInput(BluetoothDevice.class, selectedDevice);
					} else if (name.equals(PRINT_DEVICE_MPK_NAME)) {
						ClsUtils.setPin(BluetoothDevice.class, selectedDevice, PRINT_DEVICE_MPK_PSW); // 手机和蓝牙设备配对
						ClsUtils.createBond(BluetoothDevice.class, selectedDevice);
						ClsUtils.cancelPairingUserInput(BluetoothDevice.class, selectedDevice);
					}
				} catch (Exception e) {
					log.error(e.getLocalizedMessage(), e);
				}
				// Clearing the field tells the receiver that no chooser is open.
				dialog.dismiss();
				deviceListDialog = null;
			}

		});
		// Stores the dialog as well as returning it, so the receiver can dismiss it on the next
		// scan.
		deviceListDialog = builder.create();
		return deviceListDialog;
	}

	@Override
	public String getDefaultPropertyName() {
		return null;
	}

	/**
	 * Defaults: empty texts, scale "1", bold title off and bold content on.
	 */
	private final OBAComponentProperty title = new OBAComponentProperty("Title", "");
	private final OBAComponentProperty isTitleBold = new OBAComponentProperty("IsTitleBold", "False");
	private final OBAComponentProperty titleFontScale = new OBAComponentProperty("TitleFontScale", "1");
	private final OBAComponentProperty content = new OBAComponentProperty("Content", "");
	private final OBAComponentProperty isContentBold = new OBAComponentProperty("IsContentBold", "True");
	private final OBAComponentProperty contentFontScale = new OBAComponentProperty("ContentFontScale", "1");

	/**
	 * Names outside the six known properties yield null, which print turns into its own defaults.
	 */
	@Override
	public Object getPropertyValue(String name) throws OBAPropertyException {
		if (name.equals("Title"))
			return title.getValue();
		else if (name.equals("IsTitleBold"))
			return isTitleBold.getValue();
		else if (name.equals("TitleFontScale"))
			return titleFontScale.getValue();
		else if (name.equals("Content"))
			return content.getValue();
		else if (name.equals("IsContentBold"))
			return isContentBold.getValue();
		else if (name.equals("ContentFontScale"))
			return contentFontScale.getValue();
		return null;
	}

	@Override
	public void setPropertyValue(String name, String value) throws OBAPropertyException {
		if (name.equals("Title"))
			title.setValue(value);
		else if (name.equals("IsTitleBold"))
			isTitleBold.setValue(value);
		else if (name.equals("TitleFontScale"))
			titleFontScale.setValue(value);
		else if (name.equals("Content"))
			content.setValue(value);
		else if (name.equals("IsContentBold"))
			isContentBold.setValue(value);
		else if (name.equals("ContentFontScale"))
			contentFontScale.setValue(value);
	}

	/**
	 * 是否已经搜索到MPK1230E设备
	 */
	private boolean hasMPK1230EDevice() {
		for (BluetoothDevice device : bluetoothDevices) {
			if (device.getName() != null && device.getName().equals(PRINT_DEVICE_MPK_NAME)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 是否已经搜索到QSPrinter设备，目前总是返回true
	 */
	private boolean hasQSPrinterDevice() {
		// Its result makes the cancel check in the receiver depend only on hasMPK1230EDevice.
		return true;
	}

	private void showLoadingView(String message) {
		showLoadingView(message, null);
	}

	/**
	 * Reuses one PopupWindow: it is inflated on the first call and later calls only replace the
	 * message text, so calls may repeat without stacking popups.
	 */
	private void showLoadingView(String message, Callable<Void> action) {
		try {
			IObaFunction function = this.getWindow_2().getManager();
			Activity activity = function.getMesActivity();
			View loadingView_root = null;

			if (this.loadingView == null) {
				loadingView_root = LayoutInflater.from(activity).inflate(R.layout.default_loading_view, null);
				GifViewer gifViewer = (GifViewer) loadingView_root.findViewById(R.id.v_gif);
				gifViewer.setMovieResource(R.raw.default_shell_load);
				int w = DensityUtil.dip2px(activity, (float) 266);
				int h = DensityUtil.dip2px(activity, (float) 110);
				this.loadingView = new PopupWindow(loadingView_root, w, h);
			} else {
				loadingView_root = this.loadingView.getContentView();
			}
			TextView tv_msg = (TextView) loadingView_root.findViewById(R.id.tv_msg);
			tv_msg.setText(message);

			// The popup is shown only if not already visible, so a connect or print started during
			// a scan keeps the same popup.
			if (!this.loadingView.isShowing()) {
				this.loadingView.showAtLocation(function.getmView(), Gravity.CENTER, 0, 0);
			}

			// Dims the activity window behind the popup; if no window attributes are found the
			// method returns before the action runs.
			WindowManager.LayoutParams lp = activity != null ? activity.getWindow().getAttributes() : null;
			if (lp == null)
				return;
			lp.alpha = 0.5f;
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			activity.getWindow().setAttributes(lp);
			// The action runs synchronously after the popup appears; its exceptions are reported,
			// not rethrown.
			if (action != null) {
				try {
					action.call();
				} catch (Exception e) {
					Environment.showException(e);
				}
			}
		} catch (Exception e) {
			Environment.showException(e);
		}
	}

	/**
	 * Safe to call when no popup was ever created; it restores full window alpha.
	 */
	private void closeLoadingView() {
		try {
			log.debug("OBAZicoxBluetoothPrint===objId=" + getObjId() + "closeLoadingView开始");
			IObaFunction function = this.getWindow_2().getManager();
			Activity activity = function.getMesActivity();
			if (this.loadingView != null) {
				this.loadingView.dismiss();
			}

			WindowManager.LayoutParams lp = activity != null ? activity.getWindow().getAttributes() : null;
			if (lp == null)
				return;
			lp.alpha = 1f;
			activity.getWindow().setAttributes(lp);
			log.debug("OBAZicoxBluetoothPrint===objId=" + getObjId() + "closeLoadingView完成");
		} catch (Exception e) {
			Environment.showException(e);
		}
	}
	
	/**
	 * Builds a three-byte size command whose last byte is (scale - 1) * 16 for scale "2" to "8";
	 * for example "3" gives {0x1d, 0x21, 0x20}.
	 */
	private byte[] getFontWidthScaleCommand(String multiple){
		byte commond[] = new byte[3];
		commond[0] = 0x1d;
		commond[1] = 0x21;
		switch (multiple) {
		case "2":
			commond[2] = 0x10;
			break;
		case "3":
			commond[2] = 0x20;
			break;
		case "4":
			commond[2] = 0x30;
			break;
		case "5":
			commond[2] = 0x40;
			break;
		case "6":
			commond[2] = 0x50;
			break;
		case "7":
			commond[2] = 0x60;
			break;
		case "8":
			commond[2] = 0x70;
			break;
		// Any other text, such as "1", "", "9" or "2.0", gives 0x00, the same bytes as
		// byteCommands[3].
		default:
			commond[2] = 0x00;
			break;
		}
		return commond;
	}

}
