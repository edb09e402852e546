/*
 * Multiplexes up to four logical links ("slots") over one input/output stream pair, framing
 * outgoing messages and parsing incoming ones on a background thread that the constructor starts.
 * On each pass the thread drains whatever input is available into parseRX. It then sends one byte
 * of the chosen slot's message through a per-slot state machine, writing a slot-select byte
 * whenever it picks a new message. The public link, closeLink and sendMessage calls only queue
 * messages on Slot objects for the thread to fetch, and all listeners are called from that thread.
 * Bytes below 0x20 are reserved for control, and SI/SO shifting keeps data bytes out of that
 * range.
 */
package com.lanrelin.sdklib.comms.mablethorpe;

import android.os.SystemClock;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class RawComms {
	
	private static final byte DLE = 0x10;		// Data Link Escape
	private static final byte SOH = 0x01;		// Start of Header
	private static final byte STX = 0x02;		// Start of Text or Start of Message Body
	private static final byte ETX = 0x03;		// End of Text or End of Message Body
	private static final byte EOT = 0x04;		// End of Transmission
	private static final byte ACK = 0x06;		// Acknowledge (for data)
	private static final byte NAK = 0x15;		// Negative ACKnowledge (for data)
	private static final byte SYN = 0x16;		// SYNchronous idle
	private static final byte ETB = 0x17;		// End of Transmission Block
	private static final byte CAN = 0x18;		// CANcel / null character (for command)

	private static final byte SI = 0x0f;		// Shift In (most significant bit RESET)
	private static final byte SO = 0x0e;		// Shift Out (most significant bit SET)

	private static final byte XDIS = 0x1a;		// Link request

	/**
	 * writeSlotID adds the slot number to Slot0, so slot 2 goes out as 0x1e, and parseRX maps each
	 * of these four bytes back to mCurrentSlot.
	 */
	private static final byte Slot0 = 0x1c;		// Slot 0 LS
	private static final byte Slot1 = 0x1d;		// Slot 1 LS
	private static final byte Slot2 = 0x1e;		// Slot 2 LS
	private static final byte Slot3 = 0x1f;		// Slot 3 LS

	private static final int MaximumSlots = 4;
	/**
	 * Number of receive buffers per slot; nextSlotBuffer rotates through them.
	 */
	private static final int MaximumSlotBuffer = 2;

	private InputStream mInStream;
	private OutputStream mOutStream;
	private CommsThread mCommsThread;
	private boolean mTimeToDie;
	/**
	 * Volatile because isThreadDied reads it from other threads while the comms thread sets it.
	 */
	private volatile boolean mThreadDied;

	/**
	 * Listener lists are guarded by this; the comms thread iterates over copies, so a listener may
	 * add or remove listeners from inside its callback.
	 */
	private ArrayList<OnLinkUpListener> mLinkUpListener = new ArrayList<OnLinkUpListener>();
	private ArrayList<OnLinkDownListener> mLinkDownListener = new ArrayList<OnLinkDownListener>();
	private ArrayList<OnDataRXListener> mDataRXListener = new ArrayList<OnDataRXListener>();

	/**
	 * Outgoing bytes collect here and reach mOutStream only when writeByte is forced or the buffer
	 * fills.
	 */
	private byte mSerPortBuffer[] = new byte[2049];
	private int mSerPortOffset;

	/**
	 * Scratch space for one pass of reads; at most 16 KiB is parsed per pass, and any remainder
	 * waits for the next pass.
	 */
	private byte mRXBuffer[] = new byte[16 * 1024];

	/**
	 * link reassigns this volatile reference after changing an element, so the comms thread sees
	 * the new or updated Slot.
	 */
	private volatile Slot mSlots[] = new Slot[MaximumSlots];
	/**
	 * Receive-side slot chosen by the last slot-select byte; it persists across parseRX calls, so
	 * a packet split between reads continues on the same slot, and it starts at 0.
	 */
	private byte mCurrentSlot;

	public interface OnLinkUpListener {
		void onLinkUp( byte slot, Protocols protocol );
	}

	public interface OnLinkDownListener {
		void onLinkDown( byte slot, SlotStates slotState );
	}

	public interface OnDataRXListener {
		void onDataRX( byte slot, byte sequence, byte[] buffer );
	}

	/**
	 * Runs the comms loop until it returns or throws, and marks the thread dead on an interrupt or
	 * an I/O failure, including a failed write.
	 */
	private class CommsThread extends Thread {
		public void run() {
			try {
				commsLoop();
			} catch (InterruptedException e) {
				mThreadDied = true;
				e.printStackTrace();
			} catch (IOException e) {
				mThreadDied = true;
				e.printStackTrace();
			}
		}
	}

	/**
	 * The thread starts at once and polls the input stream, but nothing is sent or delivered until
	 * link configures a slot.
	 */
	public RawComms( InputStream inStream, OutputStream outStream ) {
		mInStream = inStream;
		mOutStream = outStream;

		mCommsThread = new CommsThread();
		mCommsThread.start();
	}

	/**
	 * Thread.sleep is static, so the 250 ms pause applies to the calling thread; this gives the
	 * interrupted comms thread time to leave its 2 ms idle sleep.
	 */
	public void disconnect() {
		mCommsThread.interrupt();
		try {
			mCommsThread.sleep(250);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	public void setOnLinkUpListener( OnLinkUpListener onLinkUp ) {
		synchronized (this) {
			mLinkUpListener.add( onLinkUp );
		}
	}

	public void removeOnLinkUpListener( OnLinkUpListener onLinkUp ) {
		synchronized (this) {
			mLinkUpListener.remove( onLinkUp );
		}
	}

	public void setOnLinkDownListener( OnLinkDownListener onLinkDown ) {
		synchronized (this) {
			mLinkDownListener.add( onLinkDown );
		}
	}

	public void removeOnLinkDownListener( OnLinkDownListener onLinkDown ) {
		synchronized (this) {
			mLinkDownListener.remove( onLinkDown );
		}
	}

	public void setOnDataRXListener( OnDataRXListener onDataRX ) {
		synchronized (this) {
			mDataRXListener.add( onDataRX );
		}
	}

	public void removeOnDataRXListener( OnDataRXListener onDataRX ) {
		synchronized (this) {
			mDataRXListener.remove( onDataRX );
		}
	}

	/**
	 * If forceTXData is false, the byte stays buffered until a later forced write or a full
	 * buffer, so the last byte of a frame must be forced.
	 */
	private void writeByte( byte b, boolean forceTXData ) throws IOException {
		if ( mSerPortOffset < mSerPortBuffer.length )
			mSerPortBuffer[mSerPortOffset++] = b;

		if ( forceTXData || mSerPortOffset == mSerPortBuffer.length ) {
			mOutStream.write( mSerPortBuffer, 0, mSerPortOffset );
			mSerPortOffset = 0;
		}
	}

	/**
	 * The slot's TX SI flag tracks the shift mode the receiver is in. A byte below 32 switches to
	 * SI and is sent with bit 7 set, and a byte with bit 7 set switches back to SO. For example,
	 * from SO mode 0x05 becomes SI then 0x85, a following 0x41 becomes 0xC1, and 0x90 becomes SO
	 * then 0x90. As a result, no data byte on the wire is below 0x20.
	 */
	private void writeSIByte( Slot slot, byte b, boolean forceTXData ) throws IOException {
		int uByte = (b & 0xff);

		if ( ( uByte & 0x80 ) != 0 && slot.isTXSI() ) {
			writeByte(SO, false);						// Shift Out
			slot.setTXSI( false );
		}

		if ( uByte < 32 && !slot.isTXSI() ) {
			slot.setTXSI( true );
			writeByte(SI, false);						// Shift In
		}

		if ( ( uByte & 0x80 ) == 0 && slot.isTXSI() ) {
			uByte |= 0x80;
		}

		b = (byte) uByte;

		writeByte( b, forceTXData );
	}

	private void writeSlotID( byte slotID, boolean forceTXData ) throws IOException {
		writeByte( (byte) ( slotID + Slot0 ), forceTXData );
	}

	/**
	 * Sends at most one byte per pass, so receiving is serviced between bytes even while a long
	 * payload is going out. Only one message is in flight at a time across all slots.
	 */
	private void commsLoop() throws InterruptedException, IOException {
		int rxCount;
		mThreadDied = false;

		SlotMessage slotMessage[] = new SlotMessage[MaximumSlots];
		SlotSendStates sendState[] = new SlotSendStates[MaximumSlots];
		byte currentTXSlot;

		// Each slot's transmit state starts at Initiator and returns there after ETB.
		for ( int i = 0; i < MaximumSlots; i++ )
			sendState[i] = SlotSendStates.Initiator;

		// currentSlot is the message now being sent. lastSlot is the slot that wins a priority
		// tie, or -1 when no tie-breaker is set yet.
		SlotMessage currentSlot = null;
		int lastSlot = -1;

		while (true) {
			// Bail already
			if ( mTimeToDie ) {
				mThreadDied = true;
				return;
			}

			// Slurp in as much as we can get
			try {
				// Reads only while available() reports data, so the loop goes on to transmit
				// instead of waiting for input.
				if ( mInStream.available() > 0 ) {
					rxCount = 0;
					while ( mInStream.available() > 0 && rxCount < mRXBuffer.length )
						mRXBuffer[rxCount++] = (byte) mInStream.read();
	
					if ( rxCount > 0 && null != mSlots )
						parseRX( mRXBuffer, rxCount );
				}
			}
			catch ( IOException e )
			{
				mThreadDied = true;
				return;
			}

			// Find the highest priority Slot to send
			if ( null == currentSlot ) {
				SlotMessage slot = null;
				for ( int n = 0; n < MaximumSlots; n++ ) {
					// Messages are fetched only for Linked or WaitingOnLink slots, and a fetched
					// message stays cached in slotMessage until it has been fully sent.
					if ( slotMessage[n] == null && mSlots[n] != null )
						if ( SlotStates.Linked == mSlots[n].getSlotState() || SlotStates.WaitingOnLink == mSlots[n].getSlotState() ) {
							slotMessage[n] = mSlots[n].fetchMessage();
						}

					if ( slotMessage[n] != null ) {
						if ( -1 == lastSlot )
							lastSlot = n;
						if (null == slot)
							slot = slotMessage[n];
						else
						if ( slotMessage[n].getPriority() < slot.getPriority() ||
							 slotMessage[n].getPriority() == slot.getPriority() && ( lastSlot == slotMessage[n].getSlot() ) )
							slot = slotMessage[n];
					}
				}

				if ( slot != null && slot != currentSlot ) {
					if ( mSlots[slot.getSlot()] != null ) {
						currentSlot = slot;

						// The slot-select byte is buffered, not forced, so it leaves together with
						// the first bytes of the message.
						writeSlotID( (byte) slot.getSlot(), false );
					}
				}
			}

			// Send a character of a Packet being sent through the highest Priority slot
			if ( currentSlot != null ) {
				currentTXSlot = (byte) currentSlot.getSlot();
				Slot slot = mSlots[currentTXSlot];
				byte msg = currentSlot.getMessage();
				boolean nextSlot = false;

				switch ( sendState[currentTXSlot] ) {
					// An immediate initiator is written and flushed as a complete one-byte
					// message, so it skips the sequence, body and ETB states.
					case Initiator:
						boolean immediate = Slot.isImmediate( msg );
						writeByte( msg, immediate );

						if ( !immediate )
							sendState[currentTXSlot] = SlotSendStates.Sequence;
						else {
							// Sending DLE takes the link down locally as soon as it is written; no
							// reply is waited for.
							if ( DLE == msg ) {
								mSlots[currentTXSlot].setProtocol( mSlots[currentTXSlot].getProtocol() );
								mSlots[currentTXSlot].setSlotState( SlotStates.NoLink );
								synchronized (this) {
									// Listeners are called on the comms thread while holding this
									// lock.
									for ( OnLinkDownListener linkDown : new ArrayList<OnLinkDownListener>( mLinkDownListener ) ) {
										linkDown.onLinkDown( currentTXSlot, mSlots[currentTXSlot].getSlotState() );
									}
								}
							}

							slotMessage[currentTXSlot] = null;
							nextSlot = true;
						}
						break;

					case Sequence:
						// SYN and XDIS carry no sequence byte, so this pass only changes state and
						// writes nothing.
						if ( SYN == msg || XDIS == msg ) {
							if (currentSlot.getPayload() != null)
								sendState[currentTXSlot] = SlotSendStates.Message;
							else
								sendState[currentTXSlot] = SlotSendStates.EndMessage;
						} else {
							// Goes through SI shifting because a sequence value may fall in the
							// control range.
							writeSIByte( slot, currentSlot.getSequence(), false );

							if ( NAK == msg ) {
								if ( currentSlot.getPayload() != null )
									sendState[currentTXSlot] = SlotSendStates.Message;
								else
									sendState[currentTXSlot] = SlotSendStates.EndMessage;
							}
							else if ( ACK == msg )
									sendState[currentTXSlot] = SlotSendStates.Message;
							else if ( SOH == msg )
									sendState[currentTXSlot] = SlotSendStates.StartMessageBody;
						}
						break;

					// Only SOH messages reach this state, so STX appears only in data messages.
					case StartMessageBody:
						writeByte( STX, false );
						if ( currentSlot.getPayload() != null )
							sendState[currentTXSlot] = SlotSendStates.Message;
						else
							sendState[currentTXSlot] = SlotSendStates.EndMessageBody;
						break;

					// The payload is sent through SI shifting one byte per pass, with getOutPtr
					// marking the next byte, so a message with no payload goes straight to the
					// end.
					case Message:
						boolean endOfMessage = false;
						if ( null == currentSlot.getPayload() ||	// Nothing to send
								currentSlot.getOutPtr() >= currentSlot.getPayload().length ) // Been there done that! 
							endOfMessage = true;

						if ( !endOfMessage ) {
							writeSIByte( slot, currentSlot.getPayload()[currentSlot.getOutPtr()], false );
							currentSlot.setOutPtr( currentSlot.getOutPtr() + 1 );

							if ( currentSlot.getOutPtr() >= currentSlot.getPayload().length )
								endOfMessage = true;
						}

						if ( endOfMessage )
							sendState[currentTXSlot] = SlotSendStates.EndMessageBody;
						break;

					// No byte is written here; these states only lead to EndMessage on the next
					// pass.
					case EndMessageBody:
					case CRC:
						sendState[currentTXSlot] = SlotSendStates.EndMessage;
						break;

					// ETB is forced so that the whole frame is flushed to the stream.
					default:
						writeByte( ETB, true );
						sendState[currentTXSlot] = SlotSendStates.Initiator;

						// Move to the next level of priority
						if ( lastSlot == currentTXSlot ) {
							lastSlot = ( lastSlot + 1 ) % MaximumSlots;
						}
						slotMessage[currentTXSlot] = null;
						nextSlot = true;
						break;
				}

				if ( nextSlot )
					currentSlot = null;
			} else {
				// lastSlot is reset when idle, so the next tie-breaker comes from the
				// lowest-numbered slot with a message.
				Thread.sleep( 2 );
				lastSlot = -1;
			}
		}
	}

	/**
	 * Returns 0 for an out-of-range or unconfigured slot rather than failing.
	 */
	public int getTXMessageCount( byte slot ) {
		if ( slot >= MaximumSlots || mSlots[slot] == null )
			return 0;
		
		return mSlots[slot].getTXMessageCount();
	}
	
	/**
	 * Returns true once the buffer is full. For a 4-byte buffer, storing the fourth byte returns
	 * true, and any later byte is dropped and still returns true.
	 */
	private boolean loadSlotByte( SlotBuffer slot, byte rxByte ) {
		boolean overRun = true;
		if ( slot.getInPtr() < slot.getBuffer().length ) {
			slot.getBuffer()[slot.getInPtr()] = rxByte;
			slot.setInPtr( slot.getInPtr() + 1 );
		}

		if ( slot.getInPtr() < slot.getBuffer().length )
			overRun = false;

		return overRun;
	}

	/**
	 * Switches to the other receive buffer and clears its write position and end-of-message mark,
	 * so a new packet never mixes with the previous one.
	 */
	private void nextSlotBuffer( Slot slot ) {
		slot.setBuffer( (slot.getBuffer() + 1) % MaximumSlotBuffer );
		slot.getRXBuffers()[slot.getBuffer()].setInPtr( 0 );
		slot.getRXBuffers()[slot.getBuffer()].setEndOfMessage( 0 );
	}

	/**
	 * Always returns false, and does nothing for an unconfigured slot.
	 */
	private boolean parseSOH( Slot slot, byte rxByte ) {
		boolean endOfMessage = false;
		if ( null != slot ) {
			slot.setRXState( SOH );
			nextSlotBuffer( slot );
			loadSlotByte( slot.getRXBuffers()[slot.getBuffer()], rxByte );	// We have to put our SOH in to determine if the sequence is OK
			slot.setLastControl( SOH );
		}
		return endOfMessage;
	}

	private boolean slotLinked( Slot slot ) {
		return null != slot && SlotStates.Linked == slot.getSlotState();
	}

	/**
	 * Returns false only for an index of MaximumSlots or above. The new or reused slot is put into
	 * WaitingOnLink with an XDIS link request queued, and an ACK from the peer later moves it to
	 * Linked.
	 */
	public boolean link( byte slotIndex, Protocols protocol ) {
		boolean success = false;

		// Configure the slot
		if ( slotIndex < MaximumSlots ) {
			success = true;

			if ( null == mSlots[slotIndex] )
				mSlots[slotIndex] = new Slot( slotIndex, protocol );
			else
				mSlots[slotIndex].setProtocol( protocol );

			sendSYN( slotIndex, protocol );

			// Writing the volatile array reference publishes the new slot to the comms thread.
			mSlots = mSlots;
		}

		return success;
	}

	/**
	 * Decodes a batch of received bytes. Control bytes (below 0x20) change the current slot, shift
	 * mode or packet state, and other bytes are unshifted and appended to the current slot's
	 * active buffer. A packet is acted on only when EOT or ETB arrives.
	 */
	private void parseRX( byte rx[], int rxLen ) {
		SlotBuffer currentBuffer;
		int rxPtr;
		int rx8U;
		byte rx8;
		int lastByte = 0;

		// The time parsing began is passed to msgAcked for every ACK or NAK in this batch.
		long rxStart = SystemClock.elapsedRealtime();

		for ( rxPtr = 0; rxPtr < rxLen; rxPtr++ ) {
			rx8U = rx[rxPtr] & 0xff;
			rx8 = rx[rxPtr];

			if ( EOT != lastByte && ETB != lastByte )
				lastByte = rx8U;

			if ( rx8U < 0x20 ) {
				// Parse out the control characters
				switch ( rx8 ) {
					case SO:
					case SI:
						// The receive shift mode decides whether later data bytes have bit 7
						// cleared.
						if ( null != mSlots[mCurrentSlot] ) {
							mSlots[mCurrentSlot].setRXSI( SI == rx8 );
						}
						break;

					case SOH:
						parseSOH( mSlots[mCurrentSlot], rx8 );
						break;

					case DLE:
						closeLink( mCurrentSlot );
						break;

					// Starts a new packet whose first stored byte is ACK or NAK, so the sequence
					// byte that follows is stored at index 1.
					case ACK:
					case NAK:
						// Start of an acknowledgement packet
						if ( null != mSlots[mCurrentSlot] ) {
							nextSlotBuffer( mSlots[mCurrentSlot] );
							currentBuffer = mSlots[mCurrentSlot].getRXBuffers()[mSlots[mCurrentSlot].getBuffer()];
							loadSlotByte( currentBuffer, rx8 );
							mSlots[mCurrentSlot].setRXState( rx8 );
							mSlots[mCurrentSlot].setLastControl( rx8 );
						}
						break;

					// Drops the partly received body of a linked slot. For an unlinked slot it
					// queues a NAK with code 0x26, but only if the slot exists.
					case CAN:
						if ( slotLinked( mSlots[mCurrentSlot] ) ) {
							mSlots[mCurrentSlot].setRXState( CAN );
							mSlots[mCurrentSlot].getRXBuffers()[mSlots[mCurrentSlot].getBuffer()].setInPtr( 0 );
							mSlots[mCurrentSlot].setLastControl( CAN );
						} else {
							sendNAK( mCurrentSlot, (byte) 0x00, (byte) 0x26 );
						}
						break;

					case EOT:
					case ETB:
						// End of a packet
						if ( null != mSlots[mCurrentSlot] ) {
							// The numbers compare against control values: rxState 1 is SOH, 6 is
							// ACK and 21 is NAK. A data packet counts only after STX or ETX, and
							// an ACK, NAK or link packet counts only when its last control byte
							// was ACK, NAK, SYN or XDIS. Any other packet is discarded without
							// notice.
							currentBuffer = mSlots[mCurrentSlot].getRXBuffers()[mSlots[mCurrentSlot].getBuffer()];

							// A complete message body, or a complete ACK / NAK / link packet
							if ( ( 1 == mSlots[mCurrentSlot].getRXState() && ( STX == mSlots[mCurrentSlot].getLastControl() || ETX == mSlots[mCurrentSlot].getLastControl() ) )
									|| ( 1 != mSlots[mCurrentSlot].getRXState()
										 &&
											(
											 ACK == mSlots[mCurrentSlot].getLastControl() || NAK == mSlots[mCurrentSlot].getLastControl() ||
											 SYN == mSlots[mCurrentSlot].getLastControl() || XDIS == mSlots[mCurrentSlot].getLastControl() )
										) 
									) {

								// Data message
								if ( 1 == mSlots[mCurrentSlot].getRXState() ) {
									// The body ends at the ETX mark, or at the end of the data if
									// no ETX came. For example, SOH, seq, STX, 'A', 'B', ETX marks
									// 5, which gives a 2-byte body starting at index 3.
									int rxEOM = currentBuffer.getEndOfMessage() == 0 ? currentBuffer.getInPtr() : currentBuffer.getEndOfMessage();
									if ( rxEOM > 3 ) {
										// Skip the SOH, sequence and STX header
										byte rxData[] = new byte[rxEOM - 3];
										System.arraycopy( currentBuffer.getBuffer(), 3, rxData, 0, rxEOM - 3 );

										synchronized (this) {
											for ( OnDataRXListener dataRX : new ArrayList<OnDataRXListener>( mDataRXListener ) ) {
												dataRX.onDataRX( (byte) mSlots[mCurrentSlot].getSlot(), mSlots[mCurrentSlot].getRXSequence(), rxData );
											}
										}
									}
								}
								else if ( 6 == mSlots[mCurrentSlot].getRXState() ) {
									// An ACK while waiting on the link completes the link and
									// acknowledges every queued message. Otherwise it acknowledges
									// the message with the received sequence.
									if ( SlotStates.WaitingOnLink == mSlots[mCurrentSlot].getSlotState() ) {
										mSlots[mCurrentSlot].setSlotState( SlotStates.Linked );
										synchronized (this) {
											for ( OnLinkUpListener linkUp : new ArrayList<OnLinkUpListener>( mLinkUpListener ) ) {
												linkUp.onLinkUp( (byte) mSlots[mCurrentSlot].getSlot(), mSlots[mCurrentSlot].getProtocol() );
											}
										}

										mSlots[mCurrentSlot].msgAckAll();
									}
									else
										mSlots[mCurrentSlot].msgAcked( rxStart, mSlots[mCurrentSlot].getRXSequence() );
								}
								else if ( 21 == mSlots[mCurrentSlot].getRXState() ) {
									// A NAK refuses a pending link. Otherwise it is passed to
									// msgAcked in the same way as an ACK.
									if ( SlotStates.WaitingOnLink == mSlots[mCurrentSlot].getSlotState() ) {
										mSlots[mCurrentSlot].setSlotState( SlotStates.NoLink );
									}
									else
										mSlots[mCurrentSlot].msgAcked( rxStart, mSlots[mCurrentSlot].getRXSequence() );
								}
							}
							// Clears the buffer for the next packet. Recording EOT/ETB as the last
							// control means a later STX is ignored until a new SOH arrives.
							currentBuffer.setInPtr( 0 );
							mSlots[mCurrentSlot].setLastControl( rx8 );
						} else {
							sendNAK( mCurrentSlot, (byte) 0x00, (byte) 0x26 );
						}
						break;

					case STX:
						if ( slotLinked( mSlots[mCurrentSlot] ) ) {
							currentBuffer = mSlots[mCurrentSlot].getRXBuffers()[mSlots[mCurrentSlot].getBuffer()];
							// STX is accepted only directly after SOH, with no other control byte
							// between them.
							if ( 1 != mSlots[mCurrentSlot].getLastControl() )
								break;

							loadSlotByte( currentBuffer, rx8 );
							mSlots[mCurrentSlot].setLastControl( rx8 );
						} else {
							sendNAK( mCurrentSlot, (byte) 0x00, (byte) 0x26 );
						}
						break;

					case ETX:
						if ( slotLinked( mSlots[mCurrentSlot] ) ) {
							// ETX is accepted only after STX. The mark is set before ETX is
							// stored, so it excludes ETX.
							if ( STX != mSlots[mCurrentSlot].getLastControl() )
								break;

							currentBuffer = mSlots[mCurrentSlot].getRXBuffers()[mSlots[mCurrentSlot].getBuffer()];
							currentBuffer.setEndOfMessage( currentBuffer.getInPtr() );
							loadSlotByte( currentBuffer, rx8 );
							mSlots[mCurrentSlot].setLastControl( rx8 );
						} else {
							sendNAK( mCurrentSlot, (byte) 0x00, (byte) 0x26 );
						}
						break;

					// A slot-select byte changes only the receive slot; buffers and shift state
					// are kept per slot.
					case Slot0:
						mCurrentSlot = 0;
						break;

					case Slot1:
						mCurrentSlot = 1;
						break;

					case Slot2:
						mCurrentSlot = 2;
						break;

					case Slot3:
						mCurrentSlot = 3;
						break;

					default:
						break;
				}
			}
			else {
				if ( null != mSlots[mCurrentSlot] ) {

					if ( mSlots[mCurrentSlot].isRXSI() )
						rx8 &= 0x7f;
					
					// When only the initiator byte is stored (inPtr 1), this byte is the sequence
					// and is saved for the ACK, NAK or data callback.
					currentBuffer = mSlots[mCurrentSlot].getRXBuffers()[mSlots[mCurrentSlot].getBuffer()];

					// Sequence can appear outside of a message for ACKs and NAKs
					if ( 1 == currentBuffer.getInPtr() )
						mSlots[mCurrentSlot].setRXSequence( rx8 );
	
					loadSlotByte( currentBuffer, rx8 );
				} else {
					// No slot configured for the current slot ID
					sendNAK( mCurrentSlot, (byte) 0x00, (byte) 0x26 );
				}
			}
		}

	}

	/**
	 * Only queues a DLE. The slot becomes NoLink and listeners are told when the comms thread
	 * sends it, and nothing is queued for an unconfigured slot.
	 */
	public boolean closeLink( byte slotIndex ) {
		boolean success = false;

		if ( slotIndex < MaximumSlots ) {
			success = true;

			if ( null != mSlots[slotIndex] )
				sendDLE( slotIndex );
		}

		return success;
	}

	/**
	 * The link request is sent as an XDIS initiator whose single payload byte is the protocol id.
	 */
	private void sendSYN( byte slotIndex, Protocols protocol ) {
		if ( null != mSlots[slotIndex] ) {
			SlotMessage msg = new SlotMessage( slotIndex, XDIS, (byte) 0x00, (byte) 255, 1 );
			msg.getPayload()[0] = ProtocolsEnum.getId(protocol);
			mSlots[slotIndex].setSlotState( SlotStates.WaitingOnLink );

			mSlots[slotIndex].addTXMessage( msg );
		}
	}

	/**
	 * A DLE message has no payload and no sequence.
	 */
	private void sendDLE( byte slotIndex ) {
		if ( null != mSlots[slotIndex] ) {
			SlotMessage msg = new SlotMessage( slotIndex, DLE, (byte) 0x00, (byte) 255, 0 );

			mSlots[slotIndex].addTXMessage( msg );
		}
	}

	/**
	 * Queues a NAK with a one-byte reason code, but only if the slot is configured.
	 */
	private void sendNAK( byte slotIndex, byte sequence, byte code ) {
		if ( null != mSlots[slotIndex] ) {
			SlotMessage msg = new SlotMessage( slotIndex, NAK, sequence, (byte) 255, 1 );
			msg.getPayload()[0] = code;

			mSlots[slotIndex].addTXMessage( msg );
		}
	}

	/**
	 * An empty message is refused. Each accepted message takes the slot's current TX sequence,
	 * which is then incremented and wraps within a byte.
	 */
	private boolean sendMessage( byte slotIndex, byte message[] ) {
		boolean success = false;

		if ( message.length > 0 ) {
			success = true;

			SlotMessage msg = new SlotMessage( slotIndex, SOH, mSlots[slotIndex].getTXSequence(), (byte) 255, message.length );
			mSlots[slotIndex].setTXSequence( (byte) ( mSlots[slotIndex].getTXSequence() + 1 ) );

			System.arraycopy( message, 0, msg.getPayload(), 0, message.length );

			mSlots[slotIndex].addTXMessage( msg );
		}

		return success;
	}

	/**
	 * Refuses the message unless the slot is configured and Linked. A true result means only that
	 * it was queued.
	 */
	public boolean sendMessage( byte slotIndex, Message message ) {
		boolean success = false;

		if ( null != mSlots[slotIndex] && SlotStates.Linked == mSlots[slotIndex].getSlotState() ) {
			success = sendMessage( slotIndex, message.getBytes() );
		}

		return success;
	}

	/**
	 * Becomes true once the comms loop has stopped, whether by interrupt or I/O failure.
	 */
	public boolean isThreadDied() {
		return mThreadDied;
	}
}
