/*
 * Wraps an MQTT client so that publish completions and received messages are handled on worker
 * threads, not on the transport's callback thread. A publish stores its token under the broker
 * message id. deliveryComplete, or publish itself when delivery has already finished, moves the
 * token to callbackQueue, where CallbackRunnable workers complete it and call the caller's
 * listener. Inbound messages go onto receiveMessageQueue, where NotifyRunnable workers hand each
 * one to a copy of the registered listeners. Both pools start on connect and stop through the
 * running flag plus notifyAll on each queue's lock, and every queue read and write happens under
 * that lock.
 */
package com.ixvenex.message.mqx.client;

import com.ixvenex.message.mqx.client.callback.MqxCallback;
import com.ixvenex.message.mqx.client.exception.MqxException;
import com.ixvenex.message.mqx.client.listener.IMqxPublishActionListener;
import com.ixvenex.message.mqx.client.listener.IMqxReceiveMessageListener;
import com.ixvenex.message.mqx.client.token.IMqxPublishToken;
import com.ixvenex.message.mqx.client.token.IMqxToken;
import com.ixvenex.message.mqx.client.token.MqxPublishToken;
import com.ixvenex.message.mqx.client.token.MqxToken;
import com.ixvenex.message.mqx.common.IxvenexMqttOptions;
import com.ixvenex.message.mqx.common.string.ConstantData;
import com.ixvenex.message.mqx.common.util.IxvenexUtils;
import com.ixvenex.message.mqx.common.util.StringUtils;

import java.nio.charset.Charset;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

import com.ixvenex.message.mqx.paho.IMqttClient;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttException;
import com.ixvenex.message.mqx.paho.MqttMessage;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MqxClient implements IMqxClient {
	private static final Logger logger = LoggerFactory.getLogger(MqxClient.class);
	/**
	 * Guards creation and reads of mqttClient; connect, isConnected and setClientEncoding all take
	 * it.
	 */
	private final Object connectLock = new Object();
	private Object receiveMessageListenerStoreLock = new Object();
	/**
	 * Read by every worker loop; stopProcessThread sets it false, and that is the only way the
	 * loops exit.
	 */
	private volatile boolean running = false;
	private Charset clientEncoding = Charset.defaultCharset();
	private IMqttClient mqttClient;
	private MqxConnectOptions connectOptions;
	/**
	 * Monitor for receiveMessageQueue: messageArrived offers and notifies under it, and
	 * NotifyRunnable waits on it.
	 */
	private Object receiveMessageQueueLock = new Object();
	/**
	 * Monitor for callbackQueue and the tokenStore hand-off, so removing a token from tokenStore
	 * and queueing it happen as one step.
	 */
	private Object callbackQueueLock = new Object();

	private volatile String clientId;
	private volatile int maxCallbackThread;
	private volatile int maxNotifyThread;

	private ExecutorService callbackExecutorService;
	private ExecutorService notifyExecutorService;

	private volatile List<IMqxReceiveMessageListener> receiveMessageListenerStore;
	/**
	 * Pending publish tokens keyed by the broker message id as a decimal string, e.g. id 7 is
	 * stored under "7"; an entry stays until its delivery is seen.
	 */
	private Map<String, IMqxToken> tokenStore;
	private volatile Queue<MqxToken> callbackQueue;
	private volatile Queue<MqxMessage> receiveMessageQueue;

	private MqxCallback callback;

	/**
	 * Each pool gets exactly as many threads as the long-running workers that startProcessThread
	 * submits, so every worker holds one pool thread; a negative count makes the executor factory
	 * throw IllegalArgumentException.
	 */
	public MqxClient(int maxCallbackThread, int maxNotifyThread) {
		this.maxCallbackThread = maxCallbackThread;
		this.maxNotifyThread = maxNotifyThread;

		this.callbackExecutorService = Executors.newScheduledThreadPool(maxCallbackThread);
		this.notifyExecutorService = Executors.newScheduledThreadPool(maxNotifyThread);

		this.receiveMessageListenerStore = new ArrayList<IMqxReceiveMessageListener>();
		this.tokenStore = new ConcurrentHashMap<>();
		this.callbackQueue = new LinkedBlockingQueue<>();
		this.receiveMessageQueue = new ConcurrentLinkedQueue<>();
	}

	/**
	 * One callback worker and one notify worker.
	 */
	public MqxClient() {
		this(1, 1);
	}

	private void startProcessThread() {
		this.running = true;

		if (callbackExecutorService.isShutdown()) {
			callbackExecutorService = Executors.newScheduledThreadPool(maxCallbackThread);
		}
		if (notifyExecutorService.isShutdown()) {
			notifyExecutorService = Executors.newScheduledThreadPool(maxNotifyThread);
		}

		// Each runnable loops until running is false, so these tasks occupy the pool for the whole
		// connection.
		for (int i = 0; i < maxCallbackThread; i++) {
			CallbackRunnable runnable = new CallbackRunnable(i);
			callbackExecutorService.execute(runnable);
		}

		for (int i = 0; i < maxNotifyThread; i++) {
			NotifyRunnable runnable = new NotifyRunnable(i);
			notifyExecutorService.execute(runnable);
		}

	}

	private void stopProcessThread() {
		this.running = false;
		// wake the waiting worker threads so they can see that processing has stopped
		synchronized (this.callbackQueueLock) {
			this.callbackQueueLock.notifyAll();
		}
		synchronized (this.receiveMessageQueueLock) {
			this.receiveMessageQueueLock.notifyAll();
		}
		// Once shut down the executors reject new tasks, so a later startProcessThread replaces
		// them.
		callbackExecutorService.shutdown();
		notifyExecutorService.shutdown();
	}

	/**
	 * The transport client is created only on the first call and reused afterwards, so a file
	 * directory passed in later options is not applied. Workers start only when the transport was
	 * not already connected, and any failure is logged at debug and rethrown as MqxException.
	 */
	public void connect(MqxConnectOptions connectOptions) throws MqxException {
		try {
			synchronized (connectLock) {
				this.connectOptions = connectOptions;
				this.clientId = connectOptions.generateClientId();
				if (mqttClient == null) {
					mqttClient = new CustomMqttClient(connectOptions.getServerUrl(), connectOptions.getUsername());
					mqttClient.setCallback(new MqttCallback());

					IxvenexMqttOptions ixvenexMqttOptions = mqttClient.getIxvenexMqttOptions();
					ixvenexMqttOptions.setFileStoreDirectroy(connectOptions.getFileSaveDirectory());
					ixvenexMqttOptions.setClientEncoding(clientEncoding == null ? Charset.defaultCharset() : clientEncoding);

				}

				if (!mqttClient.isConnected()) {
					mqttClient.connect(connectOptions.getUsername(), connectOptions.getPassword());
					this.running = true;
					startProcessThread();
				}
			}
		} catch (Exception e) {
			if (logger.isDebugEnabled()) {
				logger.debug(e.getLocalizedMessage(), e);
			}
			throw new MqxException(e);
		}

	}

	/**
	 * Does nothing when isConnected is false, which includes the error client state.
	 */
	public void disconnect() throws MqxException {
		if (isConnected()) {
			try {
				mqttClient.disconnect();
				stopProcessThread();
			} catch (MqttException e) {
				if (logger.isDebugEnabled()) {
					logger.debug(e.getLocalizedMessage(), e);
				}
				throw new MqxException(e);
			}
		}
	}

	/**
	 * Workers are stopped even when the forced disconnect throws, because stopProcessThread runs
	 * in finally.
	 */
	public void disconnectForcibly() throws MqxException {
		if (isConnected()) {
			try {
				mqttClient.disconnectForcibly();
			} catch (MqttException e) {
				if (logger.isDebugEnabled()) {
					logger.debug(e.getLocalizedMessage(), e);
				}
				throw new MqxException(e);
			} finally {
				stopProcessThread();
			}
		}
	}

	/**
	 * Connected means a transport exists, reports itself connected, and its client state is not
	 * the error state; reading under connectLock keeps this from seeing mqttClient while connect
	 * is still setting it up.
	 */
	public boolean isConnected() {
		synchronized (connectLock) {
			return mqttClient != null && mqttClient.isConnected() && mqttClient.getIxvenexMqttOptions().getIxvenexClientState().intValue() != ConstantData.IXVENEX_CLIENT_STATE_ERROR;
		}
	}

	/**
	 * Sending also needs the client state to equal the config state; any other non-error state
	 * counts as connected but not ready.
	 */
	public boolean isCanSend() {
		return isConnected() && mqttClient.getIxvenexMqttOptions().getIxvenexClientState().intValue() == ConstantData.IXVENEX_CLIENT_STATE_CONFIG;
	}
	
	public IMqxPublishToken publish(String topic, String message) throws MqxException {
		return publish(topic, message, null);
	}

	public IMqxPublishToken publish(String topic, String data, IMqxPublishActionListener callback) throws MqxException {
		return publish(topic, data, null, callback);
	}

	/**
	 * A null or empty msgNo is replaced with a random UUID string, so publish("t", "x") gets a
	 * fresh number. Failures are not thrown to the caller: the private publish catches them and
	 * passes them to handleActionComplete on the calling thread.
	 */
	public IMqxPublishToken publish(String topic, String data, String msgNo, IMqxPublishActionListener callback) throws MqxException {
		MqxMessage message = new MqxMessage();
		message.setTopic(topic);
		message.setData(data);
		message.setMsgNo(msgNo);
		if (StringUtils.isEmpty(message.getMsgNo())) {
			message.setMsgNo(UUID.randomUUID().toString());
		}

		MqxPublishToken publishToken = new MqxPublishToken();
		publishToken.setMqxClient(this);
		publishToken.setMessage(message);
		publishToken.setActionCallback(callback);

		publish(message, publishToken);
		return publishToken;
	}
	
	/**
	 * Duplicates are allowed, so a listener added twice is called twice per message; remove drops
	 * one occurrence per call.
	 */
	public void addReceiveMessageListener(IMqxReceiveMessageListener callback) {
		synchronized (receiveMessageListenerStoreLock) {
			receiveMessageListenerStore.add(callback);
		}
	}
	
	public void removeReceiveMessageListener(IMqxReceiveMessageListener callback) {
		synchronized (receiveMessageListenerStoreLock) {
			receiveMessageListenerStore.remove(callback);
		}
	}

	private void publish(MqxMessage message, IMqxPublishToken token) throws MqxException {
		try {
			if (!isCanSend()) {
				throw new MqxException("客户端未准备就绪，不可发消息");
			}

			IxvenexMqttOptions ixvenexMqttOptions = this.mqttClient.getIxvenexMqttOptions();
			// Data is turned into bytes with the client and db encodings held in the transport
			// options.
			byte[] bytes = IxvenexUtils.getByte(message.getData(), ixvenexMqttOptions.getClientEncoding(), ixvenexMqttOptions.getDbEncoding());
			message.setSendTime(new Date());
			IMqttDeliveryToken deliveryToken = this.mqttClient.publish(message.getTopic(), bytes, message.getMsgNo());
			// The returned message id becomes the tokenStore key that deliveryComplete looks up.
			message.setMessageId(deliveryToken.getMessageId());
			String messageId = String.valueOf(message.getMessageId());
			tokenStore.put(messageId, token);
			// Paho completes its token before it calls deliveryComplete, so a delivery that finished
			// before the put above is queued here; whichever side removes the entry queues it.
			if (deliveryToken.isComplete()) {
				synchronized (callbackQueueLock) {
					// remove returns null when deliveryComplete has already taken the token, so
					// the token is queued exactly once.
					if (tokenStore.remove(messageId) != null) {
						callbackQueue.offer((MqxToken) token);
						callbackQueueLock.notifyAll();
					}
				}
			}
		} catch (Exception e) {
			// Covers both the not-ready case and transport errors; the token is completed with the
			// exception instead of waiting in tokenStore.
			handleActionComplete(token, e);
		}
	}

	/**
	 * Wraps any exception into the token, marks the token complete, then fires the caller's
	 * listener for publish tokens; a null token is ignored. Runs on a callback worker for
	 * deliveries and on the publishing thread for failures.
	 */
	private void handleActionComplete(IMqxToken token, Exception exception) {
		if (token == null)
			return;
		MqxToken mqxToken = (MqxToken) token;

		if (exception != null) {
			MqxException mqxException = new MqxException(exception);
			mqxToken.setException(mqxException);
			if (logger.isDebugEnabled()) {
				logger.debug(mqxException.getLocalizedMessage(), mqxException);
			}
		}

		mqxToken.notifyComplete();
		if (token instanceof MqxPublishToken) {
			MqxPublishToken publishToken = (MqxPublishToken) token;
			if (callback != null && publishToken.isCompleted()) {
				publishToken.getMessage();
			}
			fireActionEvent(publishToken);
		}
	}

	/**
	 * Calls onSuccess when the token reports completed and onFailure with its exception otherwise;
	 * listener exceptions are logged at debug and swallowed, so the worker loop keeps running.
	 */
	private void fireActionEvent(MqxToken token) {
		if (token == null)
			return;
		if (token instanceof MqxPublishToken) {
			IMqxPublishActionListener callback = (IMqxPublishActionListener) token.getActionCallback();
			if (callback != null) {
				MqxPublishToken publishToken = (MqxPublishToken) token;
				try {
					if (token.isCompleted()) {
						callback.onSuccess(publishToken);
					} else {
						callback.onFailure(publishToken, publishToken.getException());
					}
				} catch (Exception e) {
					if (logger.isDebugEnabled()) {
						logger.debug(e.getLocalizedMessage(), e);
					}
				}
			}
		}
	}

	/**
	 * Notify worker: takes received messages and passes each one to every registered listener.
	 */
	private class NotifyRunnable implements Runnable {
		private final int threadId;
		private final String threadName;

		public NotifyRunnable(int index) {
			super();
			this.threadId = index;
			this.threadName = "" + MessageFormat.format("Mqx Notify {0}: ", index);
		}

		@Override
		public void run() {
			Thread.currentThread().setName(threadName);
			try {
				while (running) {
					MqxMessage message = this.get();
					if (message != null) {
						// Listeners are copied under the lock and called outside it, so a listener
						// can add or remove listeners during a call and a slow listener does not
						// block registration.
						List<IMqxReceiveMessageListener> listeners = new ArrayList<IMqxReceiveMessageListener>();

						synchronized (receiveMessageListenerStoreLock) {
							listeners.addAll(receiveMessageListenerStore);
						}

						if (listeners.size() > 0) {
							for (int i = 0; i < listeners.size(); i++) {
								// A failing listener is logged, and the rest still receive the
								// message.
								try {
									listeners.get(i).call(message);
								} catch (Exception e) {
									logger.error(e.getLocalizedMessage(), e);
								}
							}
							listeners.clear();
						}
					}
				}
			} finally {
				logger.trace("回调线程已停止");
			}
		}

		// blocks until a received message is available or processing stops
		private MqxMessage get() {
			synchronized (receiveMessageQueueLock) {
				MqxMessage mqxMessage = null;
				// Loops because wait can return with an empty queue (a spurious wakeup, another
				// worker took the item, or a stop); it returns null only once running is false,
				// and an interrupt is logged and waiting resumes.
				while (mqxMessage == null && running) {
					if (receiveMessageQueue.size() == 0) {
						try {
							receiveMessageQueueLock.wait();
						} catch (InterruptedException e) {
							logger.error(e.getLocalizedMessage(), e);
						}
					}

					mqxMessage = receiveMessageQueue.poll();
				}
				return mqxMessage;
			}
		}
	}

	/**
	 * Callback worker: completes delivered tokens and fires their listeners.
	 */
	private class CallbackRunnable implements Runnable {
		private final int threadId;
		private final String threadName;

		public CallbackRunnable(int index) {
			super();
			this.threadId = index;
			this.threadName = "" + MessageFormat.format("Mqx Callback {0}: ", index);
		}

		@Override
		public void run() {
			Thread.currentThread().setName(threadName);
			try {
				while (running) {
					try {
						MqxToken token = this.get();
						if (token != null) {
							// Passes the token's own exception back in; handleActionComplete wraps
							// a non-null one again before storing it.
							handleActionComplete(token, token.getException());
						}
					} catch (MqxException e) {
						logger.error(e.getLocalizedMessage(), e);
					}
				}
			} finally {
				logger.trace("回调线程已停止");
			}
		}

		// blocks until a delivered token is available or processing stops
		private MqxToken get() {
			synchronized (callbackQueueLock) {
				MqxToken mqxToken = null;
				// Same wait loop as NotifyRunnable.get, over callbackQueue.
				while (mqxToken == null && running) {
					if (callbackQueue.size() == 0) {
						try {
							callbackQueueLock.wait();
						} catch (InterruptedException e) {
							logger.error(e.getLocalizedMessage(), e);
						}
					}

					mqxToken = callbackQueue.poll();
				}
				return mqxToken;
			}
		}
	}

	private class MqttCallback implements com.ixvenex.message.mqx.paho.MqttCallback {

		@Override
		public void connectionLost(Throwable cause) {
			mqttClient.getIxvenexMqttOptions().setIxvenexClientState(0);
			if (cause != null) {
				if (logger.isDebugEnabled()) {
					logger.debug(cause.getLocalizedMessage(), cause);
				}
			}

			// The callback is skipped while the transport options report relogin, and its
			// exceptions are logged only at debug.
			if (callback != null && !mqttClient.getIxvenexMqttOptions().isRelogin()) {
				try {
					callback.connectionLost(cause);
				} catch (Exception e) {
					if (logger.isDebugEnabled()) {
						logger.debug(e.getLocalizedMessage(), e);
					}
				}
			}

		}

		@Override
		public void messageArrived(String topic, MqttMessage mqttMessage) throws Exception {
			MqxMessage mqxMessage = new MqxMessage();
			mqxMessage.setTopic(topic);
			mqxMessage.setMessageId(mqttMessage.getId());
			mqxMessage.setMsgNo(mqttMessage.getMsgNo());
			mqxMessage.setData(mqttMessage.getMessageString());

			// Each arrival is queued for the notify workers and also handed, separately, to the
			// callback below on this transport thread.
			synchronized (receiveMessageQueueLock) {
				receiveMessageQueue.offer(mqxMessage);
				receiveMessageQueueLock.notifyAll();
			}

			if (callback != null) {
				try {
					callback.messageArrived(topic, mqxMessage);
				} catch (Exception e) {
					logger.error("mqxCallback.onMessageArrived：" + e.getLocalizedMessage(), e);
				}
			}

		}

		@Override
		public void deliveryComplete(IMqttDeliveryToken token) {
			try {
				synchronized (callbackQueueLock) {
					String messageId = String.valueOf(token.getMessageId());
					// A token not found here was already queued by publish and is ignored; the get
					// and remove act as one step only because they run under callbackQueueLock.
					MqxToken mqxToken = (MqxToken) tokenStore.get(messageId);
					if (mqxToken != null) {
						tokenStore.remove(messageId);
						callbackQueue.offer(mqxToken);
						callbackQueueLock.notifyAll();
					}
				}
			} catch (Exception e) {
				throw new MqxException(e);
			}
		}
	}

	public Charset getClientEncoding() {
		return clientEncoding;
	}

	/**
	 * Also pushes the charset to an existing transport; without one, connect applies it later and
	 * falls back to the platform default when it is null.
	 */
	public void setClientEncoding(Charset clientEncoding) {
		this.clientEncoding = clientEncoding;
		synchronized (this.connectLock) {
			if (this.mqttClient != null) {
				this.mqttClient.getIxvenexMqttOptions().setClientEncoding(clientEncoding);
			}
		}
	}

	public void setCallback(MqxCallback callback) {
		this.callback = callback;

	}

	/**
	 * Sample run: connects with two workers of each kind to a local broker on the port given as
	 * the first argument (default 1883), then publishes 1000 messages from a separate thread and
	 * prints each listener outcome.
	 */
	public static void main(String[] args) {
		final MqxClient mqxClient = new MqxClient(2, 2);
		MqxConnectOptions mqxConnectOptions = new MqxConnectOptions();
		mqxConnectOptions.setHost("127.0.0.1");
		mqxConnectOptions.setPort(args.length > 0 ? Integer.parseInt(args[0]) : 1883);
		mqxConnectOptions.setUsername("TestClient1");
		mqxConnectOptions.setPassword("<password>");
		mqxConnectOptions.setFileSaveDirectory("d://");

		mqxClient.connect(mqxConnectOptions);

		Thread thread = new Thread(new Runnable() {

			@Override
			public void run() {
				int i =0;

				
				while (i < 1000) {
					i++;
				mqxClient.publish("TestTopic1", "你好" + i, new IMqxPublishActionListener() {

						@Override
						public void onSuccess(IMqxPublishToken asyncActionToken) {
							System.out.println("onSuccess");
						}

						@Override
						public void onFailure(IMqxPublishToken asyncActionToken, Throwable exception) {
							System.out.println("onFailure");
						}
					});
				}
			}
		});
		thread.start();

	}
}
