/*
 * Wraps an MQTT client behind two in-process queues and two worker threads. Callers of
 * sendMqxMessage put a MqxMessage on the send queue and wake the sender thread, whose
 * processSendQueue publishes the head message, waits for completion, retries through reInit on
 * failure, then moves the message to the notify queue and wakes the notify thread. The notify
 * thread runs the message's send callback, removes it, and wakes either blocked synchronous
 * callers or the sender thread. init must run first, because it stores the options, creates the
 * client, connects and starts both threads; close or forceClose clears isRun, which makes both
 * threads exit.
 */
package com.ixvenex.message.mqx.client;

import com.ixvenex.message.mqx.client.callback.MqxCallback;
import com.ixvenex.message.mqx.client.callback.MqxSendCallback;
import com.ixvenex.message.mqx.client.exception.MqxException;
import com.ixvenex.message.mqx.common.IxvenexMqttOptions;
import com.ixvenex.message.mqx.common.string.ConstantData;
import com.ixvenex.message.mqx.common.util.IxvenexUtils;
import com.ixvenex.message.mqx.common.util.StringUtils;

import java.nio.charset.Charset;
import java.util.Date;
import java.util.LinkedList;
import java.util.Queue;
import java.util.UUID;

import com.ixvenex.message.mqx.paho.IMqttClient;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import com.ixvenex.message.mqx.paho.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import com.ixvenex.message.mqx.paho.MqttMessage;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * MQX客户端
 *<br>
 *主要功能:消息发送失败时,MqxManager自动重连,但重连过程中，可能导致消息丢失，建议外部建立处理机制<br>
 *准备关闭时，建议调用close()函数，否则可能导致数据非正常丢失<br>
 *sendMqxMessage(),如果设置为同步发送,阻塞直到消息发送并通知完成，否则,不等待消息发送和通知完成就返回结果<br>
 *发送消息和通知消息发送结果均为独立线程<br>
 */
public final class MqxManager{
	
	private static final Logger logger = LoggerFactory.getLogger(MqxManager.class);
	
	/**
	 * 订阅消息响应接口
	 */
	private volatile MqxCallback mqxCallback;
	
	/**
	 * 当前目录
	 */
	private final String currDir;
	
	/**
	 * 设置默认客户端编码
	 */
	private Charset clientEncoding = Charset.defaultCharset();
	
	/**
	 * 发送队列消息发送线程
	 */
	private SenderRunnable senderRunnable = null;
	
	/**
	 * 通知队列消息通知线程
	 */
	private NotifyRunnable notifyRunnable = null;
	
	/**
	 * 发送线程等待
	 */
	private Object threadWaitHandle = null;
	
	/**
	 * 同步发送线程等待
	 */
	private Object sendWaitHandle = null;
	
	/**
	 * 停止线程资源等待
	 */
	private Object closeWaitHandle = null;
	
	/**
	 * 通知线程等待
	 */
	private Object threadEventWaitHandle = null;
	
	/**
	 *  发送队列
	 */
	private volatile Queue<MqxMessage> sendQueue = null;
	
	/**
	 *  发送队列锁
	 */
	private Object sendQueueLock = null;
	
	
	/**
	 *  消息返回信息队列
	 */
	private volatile Queue<MqxMessage> notifyQueue = null;
	
	/**
	 *  消息返回信息队列锁
	 */
	private Object notifyQueueLock = null;
	
	/**
	 * MQX客户端
	 */
	private IMqttClient mqttClient = null;
	
	/**
	 * Set true by init after connecting and false by close; both worker loops exit once they see
	 * false, and synchronous sends are refused while it is false.
	 */
	private volatile boolean isRun = false;
	
	/**
	 * 上次生成的消息编号，防止重复
	 */
	private volatile String guid = "";
	
	/**
	 * 回调
	 */
	private MqttCallback mqttCallback = null;
	
	/**
	 * 连接重连配置
	 */
	private MqttConnectOptions mqttConnectOpqions = null;
	
	/**
	 * 初始化锁
	 */
	private Object lockInit = new Object();		
	
	public Charset getServerEncoding()
	{
		// Falls back to the platform default charset until init has created the client.
		if(this.mqttClient != null){
			return this.mqttClient.getIxvenexMqttOptions().getDbEncoding();
		}else{
			return Charset.defaultCharset();
		}
	}
	
	/**
	 * 判断是否可以关闭
	 * @return
	 */
	public boolean isCanClose()
	{
		// close(false) refuses unless both queues are empty, so queued messages and pending
		// callbacks are not dropped.
		return (sendQueue.size() == 0	 && notifyQueue.size() == 0);
	}
	
	/**
	 * 构造函数
	 */
	public MqxManager()
	{
		//线程控制锁
		this.threadWaitHandle = new Object();
		// Each worker thread waits on its own monitor, synchronous callers wait on sendWaitHandle,
		// and close waits on closeWaitHandle for the threads to report that they stopped.
		this.sendWaitHandle = new Object();
		this.closeWaitHandle = new Object();
		this.threadEventWaitHandle = new Object();
						
		//信息队列
		this.sendQueue = new LinkedList<MqxMessage>();
		this.sendQueueLock = new Object();
		this.notifyQueue = new LinkedList<MqxMessage>();
		this.notifyQueueLock = new Object();
		
		//当前目录
		this.currDir = System.getProperty("user.dir");
		
		//回调
		this.mqttCallback = new MqttCallback();
	}
	/**
	 * 是否已连接
	 * @return
	 */
	public boolean isConnected()
	{
		// Connected means the transport is up and the client state is anything but the error
		// state; isCanSend is stricter, also needing isRun and the config state.
		return this.mqttClient != null &&
				this.mqttClient.isConnected() &&
				this.mqttClient.getIxvenexMqttOptions().getIxvenexClientState().intValue() != ConstantData.IXVENEX_CLIENT_STATE_ERROR;
	}
	
	/**
	 * 是否可以发送
	 * @return
	 */
	public boolean isCanSend(){
		// processSendQueue checks this before every publish; a false result turns a pending
		// message into a failure (3).
		return this.isRun && 
				this.mqttClient != null &&  
				this.mqttClient.isConnected() &&
				this.mqttClient.getIxvenexMqttOptions().getIxvenexClientState().intValue() == ConstantData.IXVENEX_CLIENT_STATE_CONFIG;
	}
	
	/**
	 * 在当前客户端实例中使用设定的ip地址、用户名和密码重连
	 * @throws MqttException
	 */
	public void reInit() throws MqttException
	{
		// Without stored options init has never run, so there is nothing to reconnect with.
		if(this.mqttConnectOpqions == null){
			return;
		}
		logger.info("==================reInit================");
		String username = this.mqttConnectOpqions.getUsername();
		String password = this.mqttConnectOpqions.getPassword();
		String ip =this.mqttConnectOpqions.getIp();
		String dirpath = this.mqttConnectOpqions.getDirpath();
		int port = this.mqttConnectOpqions.getPort();
		// The relogin flag is not set here, so init keeps an existing client and only reconnects
		// it if it is down or in the error state.
		this.init(username, password, ip, port, dirpath);
	}
	
	/**
	 * 用于非重连场景需要重连的情况，避免重连阻塞用户外部调用
	 * @throws MqttException
	 */
	public void reInit(final String username,final String password,final String ip,final int port,final String dirpath) throws MqttException
	{
		// Runs on a new thread so the caller is not blocked; setting relogin first makes init
		// force-disconnect and replace the client, and keeps connectionLost from reaching the user
		// callback meanwhile.
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				logger.info("==================reInit================");
				try{
					if(mqttClient != null)
						mqttClient.getIxvenexMqttOptions().setRelogin(true);
					init(username, password, ip, port, dirpath);
					mqttClient.getIxvenexMqttOptions().setRelogin(false);
				}catch(Exception ex){
					logger.error(ex.getLocalizedMessage(), ex);
				}
				Thread.currentThread().interrupt();
			}
		});
		thread.start();
	}
	
	/**
	 * 初始化连接
	 * @param username 用户名
	 * @param password 密码
	 * @param ip ip地址
	 * @param port 端口
	 * @param dirpath 保存数据库本地文件目录
	 * @throws MqttException
	 */
	public void init(String username,String password,String ip,int port,String dirpath) throws MqttException
	{
		// lockInit serialises init with the sender thread's shutdown block, which detaches
		// mqttClient under the same lock.
		synchronized (lockInit)
		{
			//用于重连，避免覆盖用户初始化参数
			if(this.mqttConnectOpqions == null){
				this.mqttConnectOpqions = new MqttConnectOptions();
			}
			this.mqttConnectOpqions.setIp(ip);
			this.mqttConnectOpqions.setPort(port);
			
			// Null arguments keep earlier stored values, so a reconnect passing nulls reuses the
			// old credentials and directory; ip and port are always overwritten.
			if(username != null)
				this.mqttConnectOpqions.setUsername(username);
				
			if(password != null)
				this.mqttConnectOpqions.setPassword(password);
			
			if(dirpath != null)
				this.mqttConnectOpqions.setDirpath(dirpath);
			
			//若不存在数据库文件存储目录，默认为当前目录
			if(StringUtils.isEmpty(dirpath)){
				dirpath = System.getProperty("user.dir");
			}
			
			if(this.mqttClient != null && this.mqttClient.getIxvenexMqttOptions().isRelogin()){
				//重新连接时，先强制断开旧连接
				try{
					this.mqttClient.disconnectForcibly(5L,5L);
				}catch(Exception e){
				}
			}
				
			// A client is built on first use or on relogin, with the server URL and username from
			// the options, the store directory, the client charset (platform default if null),
			// this manager and the callback adapter.
			if(this.mqttClient == null || this.mqttClient.getIxvenexMqttOptions().isRelogin()){
				
					this.mqttClient = new MqttClient(this.mqttConnectOpqions.getServerUrl(), 						                                 this.mqttConnectOpqions.getUsername());
					
					IxvenexMqttOptions ixvenexMqttOptions = mqttClient.getIxvenexMqttOptions();
				
					ixvenexMqttOptions.setFileStoreDirectroy(dirpath);
					
					Charset charset =  this.clientEncoding;
					if(charset == null)
					charset = Charset.defaultCharset();
					
				
					ixvenexMqttOptions.setClientEncoding(charset);
					
					this.mqttClient.setMqxManager(this);
					//回调
					this.mqttClient.setCallback(this.mqttCallback);


			}
			
			// Clearing relogin means later init calls reuse this client unless reInit sets the
			// flag again.
			this.mqttClient.getIxvenexMqttOptions().setRelogin(false);
			//连接到服务器
			if(!this.mqttClient.isConnected() || this.mqttClient.getIxvenexMqttOptions().getIxvenexClientState().intValue() == ConstantData.IXVENEX_CLIENT_STATE_ERROR){
				this.mqttClient.connect(this.mqttConnectOpqions.getUsername(),this.mqttConnectOpqions.getPassword());
				//添加线程
				this.isRun = true;
				if(this.senderRunnable == null)
				this.senderRunnable = new SenderRunnable();
				if(this.notifyRunnable == null)
				this.notifyRunnable = new NotifyRunnable();
				//运行线程
				this.senderRunnable.start();
				this.notifyRunnable.start();
			}
		}
	}
	
	/**
	 * 关闭客户端，发送队列和通知队列为空时才允许关闭
	 * @throws InterruptedException 
	 */
	synchronized public void close() throws InterruptedException{
		this.close(false);
	}
	synchronized private void close(boolean force) throws InterruptedException{
		//forceClose 或队列发送完毕
		if(!force && (!this.isRun || !isCanClose())){
			logger.warn("不允许关闭连接");
			return;
		}
		
		// A normal close is also skipped while a reconnect is in progress.
		if(!force && this.mqttClient != null && this.mqttClient.getIxvenexMqttOptions().isRelogin()){
			return;
		}
		
		this.isRun = false;
		if(this.mqttClient != null){
			//关闭客户端自动恢复
			IxvenexMqttOptions ixvenexMqttOptions = this.mqttClient.getIxvenexMqttOptions();
			if(force){
				// Force close records the force-close state on the client options before
				// disconnecting.
				ixvenexMqttOptions.setIxvenexClientState(ConstantData.IXVENEX_CLIENT_STATE_FORCE_CLOSE);
			}
			
			try{
				this.mqttClient.disconnectForcibly(5,5);
			}catch(Throwable t){
			}
		}
		// Waking the sender thread lets it see isRun false, disconnect and notify closeWaitHandle;
		// close waits at most 50 ms for that signal, so it may return before the thread has
		// finished.
		synchronized(this.threadWaitHandle)
		{
			this.threadWaitHandle.notify();
		}
		logger.trace("等待发送线程停止");
		
		synchronized(this.closeWaitHandle){
			this.closeWaitHandle.wait(50);
		}
		
		// The notify thread is stopped the same way, again with at most 50 ms of waiting.
		synchronized(this.threadEventWaitHandle)
		{
			this.threadEventWaitHandle.notify();
		}
		
		logger.trace("等待通知线程停止");
		
		synchronized(this.closeWaitHandle){
			this.closeWaitHandle.wait(50);
		}
		
		logger.trace("连接已关闭");
	}
	
	synchronized public void forceClose()throws InterruptedException{
		this.close(true);
	}
	
	/**
	 * 发送消息，用于响应接口
	 * @param data
	 * @param topic
	 * @param sendCallback
	 * @return
	 * @throws InterruptedException 
	 */
	public boolean sendMqxMessage(String data,String topic,MqxSendCallback sendCallback,String msgNo) throws InterruptedException{
		// Asynchronous: returns right after queuing, and the callback runs later on the notify
		// thread.
		return this.sendMqxMessage(data, topic, false, sendCallback,msgNo);
	}
	
	/**
	 * 发送消息
	 * @param data
	 * @param topic
	 * @return
	 * @throws InterruptedException 
	 */
	public boolean sendMqxMessage(String data,String topic,String msgNo) throws InterruptedException{
		// Synchronous with no callback: blocks until the sender thread has settled the message and
		// the notify thread has dequeued it.
		return this.sendMqxMessage(data, topic, true, null,msgNo);
	}
	
	/**
	 * 发送消息内部转换
	 * @param data
	 * @param topic
	 * @param synchro
	 * @param sendCallback
	 * @return
	 * @throws InterruptedException 
	 */
	private boolean sendMqxMessage(String data,String topic,boolean synchro,MqxSendCallback sendCallback,String msgNo) throws InterruptedException{
		
		MqxMessage msg = new MqxMessage();
		msg.setData(data);
		msg.setTopic(topic);
		msg.setSynchro(synchro);
		msg.setSendCallback(sendCallback);
		msg.setMsgNo(msgNo);
		
		boolean result = sendMqxMessage(msg);
		
		return result;
	}
	
	/**
	 * 发送消息
	 * @param msg
	 * @throws InterruptedException 
	 */
	private boolean sendMqxMessage(MqxMessage msg) throws InterruptedException{
		synchronized (this.sendWaitHandle) 
		{
			msg.setSendOk(0);
			// A synchronous send is refused before init or after close, as no thread would finish
			// it; asynchronous sends are queued anyway.
			if(msg.isSynchro() && !this.isRun)
				return false;
			synchronized (this.sendQueueLock) 
			{
				this.sendQueue.offer(msg);
				//唤醒发送线程
				synchronized(this.threadWaitHandle)
				{
					this.threadWaitHandle.notify();
				}
			}
			if(msg.isSynchro())
			{
				// Waits until this message leaves states 0 and 1; the result is true only for
				// state 2.
				while(msg.getSendOk() <= 1)
					this.sendWaitHandle.wait();
			}else{
				// The state is read right after queuing, so it is usually still 0 and the result
				// true; it is false only if the sender thread has already set 3 or 4.
				return msg.getSendOk() < 3;
			}
			return msg.getSendOk() == 2;
		}
	}
	
	/**
	 * 直接发送消息到服务器端
	 * @param msg
	 * @return
	 * @throws MqttException 
	 */
	private IMqttDeliveryToken send(MqxMessage msg) throws MqttException{
		
		IMqttDeliveryToken mqttToken = null;
		
		// Returns null when the client is absent or disconnected; processSendQueue treats that as
		// a failure.
		if(this.mqttClient != null && this.mqttClient.isConnected()){
			IxvenexMqttOptions ixvenexMqttOptions = this.mqttClient.getIxvenexMqttOptions();

			// Converts the text to bytes, passing both the client and the server charset from the
			// client options.
			byte[] sendData = IxvenexUtils.getByte(msg.getData(), ixvenexMqttOptions.getClientEncoding(),ixvenexMqttOptions.getDbEncoding());

			// A caller-supplied number is kept; otherwise a random UUID is drawn, redrawn while it
			// equals the last generated one ignoring case, and remembered in guid.
			if(StringUtils.isEmpty(msg.getMsgNo())){
				//防止重复guid
				do{
					msg.setMsgNo(UUID.randomUUID().toString());
				}while(msg.getMsgNo().equalsIgnoreCase(this.guid));
				this.guid = msg.getMsgNo();
			}
			
			// Starts the clock that processSendQueue compares against sendTimeOut once retries run
			// out.
			msg.setSendTime(new Date());
			
			mqttToken = this.mqttClient.publish(msg.getTopic(),sendData, msg.getMsgNo());
			
			// The MQTT message id is kept so a retry can restore the in-flight publish and a final
			// failure can remove it.
			msg.setMessageId(mqttToken.getMessageId());
		}
		
		return mqttToken;
	}
	
	/**
	 * 处理发送队列
	 */
	private void processSendQueue()
	{
		// Runs on the sender thread; sendQueueLock is held for the whole method, so callers trying
		// to enqueue wait while a message is sent, retried or reconnected.
		synchronized(this.sendQueueLock)
		{
			// Only the head is handled per call, and a head no longer in state 0 is left as it is.
			MqxMessage msg = this.sendQueue.peek();
			if(msg == null)
				return;
			//已经发送过消息了
			if(msg.getSendOk()!=0)
				return;
			
			// Loop over sendOk: 0 publishes and ends in 2, 3 or 4; 3 goes back to 0 with a
			// reconnect while trytime is below tryTimes, then leaves as 4 if sendTime is at least
			// sendTimeOut seconds old, else as 3; 2 and 4 break out.
			while(true)
			{
				if(msg.getSendOk() == 0)
				{
					//消息发送失败，标识未发送
					boolean flag = false;
					//如果是主动停止，不发送
					if(this.isCanSend()){
						//标识已经发送过
						msg.setSendOk(1);
						// A stored token marks a retry: the earlier publish is restored by message
						// id instead of calling send again, so msgNo stays the same.
						IMqttDeliveryToken mqttToken = msg.mqttDeliveryToken;
						try{
							//第一次发送
							if(mqttToken == null){
								mqttToken = this.send(msg);
								msg.mqttDeliveryToken = mqttToken;
							//消息重发
							}else{
								logger.trace("消息发送（重发），[第 "+ msg.getTrytime() + " 次]，mid=[" + msg.mqttDeliveryToken.getMessageId()+"]");
								this.mqttClient.restoreInflightPublishMessage(msg.getMessageId());
							}
							if(mqttToken != null)
								mqttToken.waitForCompletion(5000);
						}catch(MqttException ex){
							logger.error(ex.getLocalizedMessage(), ex);
							//响应码10004时，设置立即退出消息发送程序
							if(ex.getCause()!=null && ex.getCause() instanceof MqxException && ((MqxException)ex.getCause()).getResponseCode() == 10004){
								msg.setSendOk(4);
								continue;
							}
							msg.setSendOk(3);
							continue;
						}
						if(mqttToken != null && mqttToken.isComplete()){
							msg.setSendOk(2);
							continue;
						}else{
							flag = true;
						}
					}else{
						flag = true;
					}
					
					if(flag)
					{
						msg.setSendOk(3);
						continue;
					}					
				}
				
				// Not reached from the branches above, since every path after setting 1 sets
				// another state first.
				if(msg.getSendOk()==1){
					//消息发送中，不能发送时退出本消息发送
					if(!this.isCanSend()){
						msg.setSendOk(4);
					}
					continue;
				}else if(msg.getSendOk() == 3){
					//数据发送失败，进行重连处理
					int trytime = msg.getTrytime();
					// With the default tryTimes of 3, a message is retried at most three times
					// after its first failure.
					if(trytime < msg.getTryTimes()){
						
						msg.setTrytime(++trytime);
						//重发消息
						msg.setSendOk(0);
						msg.setSendTime(new Date());
	 					// reInit runs synchronously on this thread with sendQueueLock held; if it
	 					// throws, the state returns to 3 and the next pass counts another attempt.
	 					try{
	 						//启动重连，然后重发消息
	 						reInit();
	 					}catch(Exception ex){
	 						msg.setSendOk(3);
	 						logger.error(ex.getLocalizedMessage(), ex);
	 					}
	 					continue;
					}else{
						//超过发送超时时间还在发送,退出本发送
						if(((System.currentTimeMillis() - msg.getSendTime().getTime()) / 1000) >=msg.getSendTimeOut()){
							msg.setSendOk(4);
							continue;
						}else{
							// Leaving with state 3: the failed publish is removed from the client
							// by id and the token dropped.
							if(msg.mqttDeliveryToken != null){
								this.mqttClient.removePublishFailureMessage(msg.mqttDeliveryToken.getMessageId());
								msg.mqttDeliveryToken = null;
							}
							break;
						}
					}
				}else{
					break;
				}
			}

			//消息队列
			this.sendQueue.poll();
			//添加到通知队列
			synchronized (this.notifyQueueLock) 
			{
				this.notifyQueue.offer(msg);
			}
			//启动消息通知线程
			synchronized(this.threadEventWaitHandle)
			{
				this.threadEventWaitHandle.notify();
			}
			
			
		}
	}
	

	
	/**
	 * 处理消息队列
	 */
	private void processNofifyQueue()
	{
		MqxMessage msg;
		// Runs on the notify thread; the callback runs while notifyQueueLock is held, so the
		// sender thread cannot hand over its next message until it returns, and any exception from
		// it is discarded.
		synchronized(this.notifyQueueLock)
		{
			msg = this.notifyQueue.peek();
			if(msg == null)
				return;
			
			//调用消息返回接口，若此接口阻塞，会导致数据处理阻塞
			MqxSendCallback callback = msg.getSendCallback();
			if(callback != null){
				try{
					callback.onSendCallback(msg);
				}catch(Exception ex){					
				}
			}
			
			synchronized(this.notifyQueue)
			{
				this.notifyQueue.poll();
			}
		}
		//同步调用，颁发信号
		if(msg.isSynchro())
		{
			synchronized (this.sendWaitHandle) 
			{
				// notifyAll() wakes every waiter, and each loop re-checks its own message.
				this.sendWaitHandle.notifyAll();
			}
		}else{
			//唤醒消息发送线程
			synchronized(this.threadWaitHandle)
			{
				this.threadWaitHandle.notify();
			}
		}
	}	
	
	/**
	 * 消息接收/上传回调接口
	 * @return
	 */
	public MqxCallback getMqxCallback() {
		return mqxCallback;
	}



	/**
	 * 消息接收回调处律
	 * @param mqxCallback
	 */
	public void setMqxCallback(MqxCallback mqxCallback) {
		this.mqxCallback = mqxCallback;
	}



	/**
	 * 重连配置
	 *
	 */
	public class MqttConnectOptions{
		
		private String username;
		private String password;
		private String ip;
		private String dirpath;
		private int port;
		//暂时不支持ssl
		private String protocol = "tcp://";
		public String getUsername() {
			return username;
		}
		protected void setUsername(String username) {
			this.username = username;
		}
		protected String getServerUrl()
		{
			if(this.ip.split("\\:").length == 1)
				return this.protocol + this.ip + ":" + this.port;
			else
				return this.ip;
		}
		public String getPassword() {
			return password;
		}
		protected void setPassword(String password) {
			this.password = password;
		}
		
		public String getIp() {
			return ip;
		}
		protected void setIp(String ip) {
			this.ip = ip;
		}
		
		public int getPort() {
			return port;
		}
		protected void setPort(int port) {
			this.port = port;
		}
		public String getDirpath() {
			return dirpath;
		}
		protected void setDirpath(String dirpath) {
			this.dirpath = dirpath;
		}
		
	}
	
	/**
	 * 设置客户端编码
	 */
	public Charset getClientEncoding() {
		return clientEncoding;
	}
	public void setClientEncoding(Charset clientEncoding) {
		this.clientEncoding = clientEncoding;
		// Pushed to an existing client so later sends use it; init copies it into each newly built
		// client.
		if(this.mqttClient != null){
			this.mqttClient.getIxvenexMqttOptions().setClientEncoding(clientEncoding);
		}
	}
	
	/**
	 * 获取所有连接的配置
	 * @return
	 */
	public MqttConnectOptions getMqttConnectOptions(){
		return this.mqttConnectOpqions;
	}
	
	/**
	 * 客户端回调
	 *
	 */
	private class MqttCallback implements com.ixvenex.message.mqx.paho.MqttCallback{

		/**
		 * mqtt连接断开时执行的动作
		 */
		@Override
		public void connectionLost(Throwable cause) {
			//标识连接断开
			MqxManager.this.mqttClient.getIxvenexMqttOptions().setIxvenexClientState(0);
			if(MqxManager.this.mqxCallback != null)
			{
				//如果主动重新连接，不触发连接断开事件
				if(!MqxManager.this.mqttClient.getIxvenexMqttOptions().isRelogin()){
					try{
						MqxManager.this.mqxCallback.connectionLost(cause);
					}catch(Exception ex){	
						logger.error("mqxCallback.connectionLost："+ex.getLocalizedMessage(), ex);
					}
				}
			}
			if(cause != null)
				logger.error(cause.getLocalizedMessage(), cause);
		}

		/**
		 * 当消息达到时执行的动作
		 */
		@Override
		public void messageArrived(String topic, MqttMessage message) throws Exception {
			// Both callback forms run: first with the raw MQTT message, then with a MqxMessage
			// copy holding topic, id, msgNo and text; each call is guarded separately so a failure
			// in one does not stop the other.
			if(MqxManager.this.mqxCallback != null){
				try{
					MqxManager.this.mqxCallback.onMessageArrived(topic, message);
				}catch(Exception ex){
					logger.error("mqxCallback.onMessageArrived："+ex.getLocalizedMessage(), ex);
				}
				try{
					
					MqxMessage mqxMessage = new MqxMessage();
					mqxMessage.setTopic(topic);
					mqxMessage.setMessageId(message.getId());
					mqxMessage.setMsgNo(message.getMsgNo());
					mqxMessage.setData(message.getMessageString());
					
					MqxManager.this.mqxCallback.messageArrived(topic, mqxMessage);
				}catch(Exception ex){
					logger.error("mqxCallback.onMessageArrived："+ex.getLocalizedMessage(), ex);
				}
			}
		}

		/**
		 * 当消息发送完成时，执行消息
		 */
		@Override
		public void deliveryComplete(IMqttDeliveryToken token) {
		}
	}
	

	
	
	/**
	 * 消息处理线程
	 *
	 */
	private class SenderRunnable implements Runnable{

		private Thread sender;
		
		private String threadName;
		
		private boolean started;

		public SenderRunnable() {
			// Built only after init has stored the options, since the thread name reads the
			// username.
			this.threadName = "MQX Sender: " + MqxManager.this.mqttConnectOpqions.getUsername();
			this.started = false;
		}
		
		/**
		 * 启动消息发送线程
		 */
		public void start(){
			// The started flag keeps repeated init calls from launching a second thread.
			if(this.started)
				return;
			this.sender = new Thread(this,this.threadName);
			this.sender.start();
			this.started = true;
		}

		public void run() {
			while(true)
			{
				synchronized (MqxManager.this.threadWaitHandle) 
				{
					try {
						//如果发送队列已经被清空，阻塞等待数据楚发送
						if(MqxManager.this.sendQueue.size() == 0 )
							MqxManager.this.threadWaitHandle.wait();
						else
							MqxManager.this.threadWaitHandle.wait(50);
					} catch (InterruptedException e) {
						logger.error(e.getLocalizedMessage(), e);
					}
				}
				//关闭线程
				if(!MqxManager.this.isRun)
				{
					// Under lockInit mqttClient is detached before the disconnect, so a concurrent
					// or later init builds a fresh client.
					synchronized (lockInit) {
						//断开连接
						if(MqxManager.this.mqttClient != null)
						{
							IMqttClient tmpMqttClient = MqxManager.this.mqttClient;
							MqxManager.this.mqttClient = null;
							
							if(tmpMqttClient.isConnected())
							{
								try {
									tmpMqttClient.disconnect(5000);
								} catch (MqttException e) {
									logger.error(e.getLocalizedMessage(), e);
								}
							}
						}
					}
					this.sender.interrupt();
					this.sender = null;
					this.started = false;
					logger.trace("发送线程已停止");
					
					synchronized(MqxManager.this.closeWaitHandle){
						// Releases one wait in close.
						MqxManager.this.closeWaitHandle.notify();
					}
					break;
				}
				
				MqxManager.this.processSendQueue();
			}
		}

		public boolean isStarted() {
			return started;
		}
	}
	
	
	
	/**
	 * 消息通知线程
	 *
	 */
	private class NotifyRunnable implements Runnable{

		private Thread sender;
		
		private String threadName;
		
		private boolean started;

		public NotifyRunnable() {
			this.threadName = "MQX Nofify: " + MqxManager.this.mqttConnectOpqions.getUsername();
			this.started = false;
		}
		
		/**
		 * 启动消息通知线程
		 */
		public void start(){
			if(this.started)
				return;
			this.sender = new Thread(this,this.threadName);
			this.sender.start();
			this.started = true;
		}

		public void run() {
			while(true)
			{
				synchronized (MqxManager.this.threadEventWaitHandle) 
				{
					try {
						//如果消息队列被清空，阻塞等待数据楚发送
						if(MqxManager.this.notifyQueue.size() == 0 )
							MqxManager.this.threadEventWaitHandle.wait();
						else
							MqxManager.this.threadEventWaitHandle.wait(50);
					} catch (InterruptedException e) {
						logger.error(e.getLocalizedMessage(), e);
					}
				}
				//关闭线程
				if(!MqxManager.this.isRun)
				{
					this.sender.interrupt();
					// Dropping the manager's reference lets a later init create a new notify
					// runnable; the sender runnable is kept and only its started flag reset.
					MqxManager.this.notifyRunnable = null;
					this.started = false;
					logger.trace("通知线程已停止");
					
					synchronized(MqxManager.this.closeWaitHandle){
						MqxManager.this.closeWaitHandle.notify();
					}
					break;
				}				
				
				MqxManager.this.processNofifyQueue();
			}
		}

		public boolean isStarted() {
			return started;
		}
	}
	
	
}
