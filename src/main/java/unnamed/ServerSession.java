package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Random;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;

import calrarel.CalraRel;

public class ServerSession
implements ConnectionConfig,
Runnable {
    /**
     * Loop guard for run: the worker checks it before every pass and leaves the loop once it is
     * true; the constructor clears it.
     */
    private boolean stopped;
    /**
     * Single shared session, created lazily by getInstance. staticSuperCleaningRoutine drops it,
     * so the next getInstance builds a fresh one with its own worker thread.
     */
    private static ServerSession instance;
    /**
     * Pending requests in arrival order. Every sender appends with addElement and the worker in
     * state 4 takes index 0, so requests leave in the order they were queued. Vector synchronises
     * each call on its own, which lets caller threads and the worker use it without holding lock.
     * clearRequests empties it on teardown, so nothing queued for one connection is written to the
     * next.
     */
    Vector requests;
    /**
     * Primary connection with its reader and writer. The worker opens all three together in states
     * 1, 3 and 5, and each teardown method closes and nulls all three together.
     */
    private SocketConnection socket;
    /**
     * Secondary connection, used only for packets built with stringKeys. Command 153 opens it to
     * fallbackHosts[hostIndex] on port 5050; closeSecondaryChannel, disconnectPush and the full
     * resets close it.
     */
    private SocketConnection secondarySocket;
    private PacketReader2 reader;
    private ResponseReader secondaryReader;
    private PacketWriter writer;
    private PacketWriter secondaryWriter;
    /**
     * Monitor for the worker. run waits on it when idle, when the queue is empty and while an
     * answer is pending in states 5 and 6, and callers wake it with notify. It is static, so once
     * staticSuperCleaningRoutine has nulled it, every later synchronized block on it throws
     * NullPointerException until staticClinitSuperClone creates a new one.
     */
    private static Object lock;
    /**
     * Current worker state. run reads it at each pass, and both the worker and caller threads
     * write it without locking. The constructor starts it at 1, so the worker connects
     * immediately.
     */
    byte state;
    /**
     * Counts reconnect rounds in state 5 that ended without reaching the lock wait. At 3 the
     * session is torn down, and a round that reaches the wait resets it to 0.
     */
    private int failCount = 0;
    public String login;
    public String password;
    public String nickname;
    /**
     * Password given to sendEncryptedText; applyEncryptedKey later makes it the login password.
     */
    public String secret;
    public String phoneNumber;
    /**
     * Password of the secondary account, stored by setAccount; sendPushAck sends it encoded with
     * sessionKey.
     */
    public String token;
    /**
     * Receives progress, cached results and error codes. It is also installed as the callback of
     * each new PacketReader2 and on the ResponseReader, so incoming packets reach it.
     */
    private NetworkClient listener;
    /**
     * Primary server addresses, tried in order. Whichever host last connected in state 1, or was
     * chosen by switchServer, is kept at index 0, and state 3 reconnects to that index.
     */
    private String[] hosts = null;
    /**
     * Primary port as text. The constructor fixes it to 1236, and it is appended to every primary
     * socket URL.
     */
    private String port = null;
    /**
     * Device profile copied from MainCanvas.deviceProfile at login. It is sent under key 61 in
     * commands 97 and 152.
     */
    private String deviceKey;
    /**
     * Note last passed to sendSignedNote; sendReport encodes this same text again with the current
     * sessionKey.
     */
    private String secretText;
    /**
     * Password encoded with sessionKey. sendRefresh, sendProfile and state 6 each recompute it
     * before use, and applyEncryptedKey can replace it with encryptedSecret.
     */
    private byte[] key;
    /**
     * Key handed in through setSessionKey and passed to StringByteEncoder.encode for every encoded
     * field this class sends: passwords, the secondary token, sticker URLs and notes.
     */
    private byte[] sessionKey;
    /**
     * Secret from sendEncryptedText, encoded with sessionKey and kept so that applyEncryptedKey
     * can adopt it as key without encoding it again.
     */
    private byte[] encryptedSecret;
    /**
     * Client type given to login; zero marks the primary login. It is sent as the variant of
     * commands 96 and 97. In sendRefresh it picks MainCanvas.mode or MainCanvas.loginType as the
     * type and decides whether promptUpgrade may cancel the refresh.
     */
    private byte clientType;
    /**
     * Keep-alive pings still allowed without a reply. checkPing spends one per two-minute period
     * and suspends the connection once it reaches 0; markConnected refills it to 3.
     */
    private int keepAliveLeft = 3;
    private String platform;
    private int screenWidth;
    private int screenHeight;
    /**
     * True while the primary session is up. suspendConnection treats a call made while this is
     * already false as a request for a full reset.
     */
    boolean sessionActive;
    /**
     * True while the secondary channel is in use. checkPresence, sendPair and sendMessageOf add
     * their secondary requests only while it is set, and disconnectPush returns early when it is
     * clear.
     */
    boolean secondaryActive;
    /**
     * Transfer flags. sendUploadChunk does nothing unless uploading is set, and
     * advanceDownloadCount counts nothing unless downloading is set. startUpload, beginTransfer
     * and beginLookup set them, and the clear methods reset them.
     */
    boolean uploading = false;
    boolean downloading = false;
    /**
     * Session number sent with every secondary write; it is zeroed whenever the secondary channel
     * or the whole session is closed.
     */
    long sessionId = 0;
    /**
     * syncRegistration sends sessionTag and sessionNonce in command 48. All three fields are
     * nulled by closeSecondaryChannel and by the full resets.
     */
    String sessionTag;
    String sessionNonce;
    String sessionSeed;
    /**
     * Addresses for the secondary channel. connectToFallback picks a random start among them, and
     * command 153 walks through them when a connection fails.
     */
    String[] fallbackHosts = ConnectionConfig.fallbackHostList;
    /**
     * chunkCount is the number of 4096-byte pieces in the current upload, and chunksSent is how
     * many pieces have been queued. Both feed the progress reports, and chunkCount bounds the
     * chunk index in sendUploadChunk.
     */
    private int chunkCount;
    private int chunksSent;
    /**
     * Download or lookup continuations requested so far. They are reported to the listener as
     * progress and drive the pause on every ninth one in advanceDownloadCount.
     */
    private int receivedChunks;
    /**
     * Number of command 115 continuations requested; requestPageRetry pauses on every ninth one.
     */
    private int pollCount;
    /**
     * hostIndex is the fallback host that command 153 tries next. startHostIndex is the host the
     * current attempt began with, which tells the failover when it has gone all the way round.
     */
    private int hostIndex;
    private int startHostIndex;
    /**
     * Total chunks reported alongside receivedChunks in advanceDownloadCount;
     * resetTransferCounters zeroes it.
     */
    int expectedChunks;
    int pendingSeq;
    /**
     * sendSeq and requestSeq hold the last seq asked for, always the received index plus one, so
     * index 0 asks for seq 1.
     */
    int sendSeq;
    int requestSeq;
    /**
     * Time marks for the pause on every ninth upload, download and command 115 continuation.
     */
    private long lastChunkTime;
    private long lastDownloadTime;
    private long lastPollTime;
    /**
     * Last keep-alive and presence times. A value of zero makes the next checkPing or
     * checkPresence act at once, since any current time is more than two minutes past zero.
     */
    private long lastSendTime;
    private long lastNotifyTime;
    /**
     * Value passed to SettingsStore.promptUpgrade in sendRefresh; set through setCacheKey.
     */
    private long cacheKey;
    /**
     * history holds up to 30 visited entries for goBackHistory, and recentNumbers holds up to 50
     * values checked by isBlocked. addHistory and rememberRecent drop the oldest entry when the
     * list is full.
     */
    public StringList history;
    public StringList recentNumbers;
    /**
     * Last command 69 built by queuePending, kept so resendPending can queue the same object
     * again.
     */
    private Message2 pendingPush;

    static {
        // staticClinitSuperClone repeats these three steps, which puts the static fields back into
        // their just-loaded state.
        CalraRel.classLoaded("uu");
        instance = null;
        lock = new Object();
    }

    /**
     * Private, so instances come from getInstance. Loads the host list and the stored account
     * names, fixes the port and platform, and ends by starting the worker thread in state 1, so
     * the first getInstance call already begins connecting.
     */
    private ServerSession() {
        this.sessionActive = false;
        this.secondaryActive = false;
        this.sessionId = 0;
        this.history = new StringList(30);
        this.recentNumbers = new StringList(50);
        // Primary addresses come from MediaRecordCache; switchServer later adds new ones to both
        // this array and the cache.
        this.hosts = MediaRecordCache.getInstance().getAddresses();
        String phoneStr = SettingsStore.getInstance().getAccountName();
        // With no stored account string, secondScreen starts with three built-in entries and their
        // bar-joined form is saved. The next start therefore takes the else branch and parses that
        // saved string.
        if (phoneStr == null || phoneStr.length() <= 0) {
            String[] defNums = new String[]{"#tip", "#ola", "#admin"};
            AppConfig.secondScreen = new StringList(4);
            for (int i = 0; i < defNums.length; ++i) {
                AppConfig.secondScreen.add(defNums[i]);
            }
            SettingsStore.getInstance().setAccountName(ChatUtil.joinWithBar(AppConfig.secondScreen));
        } else {
            // A stored string such as "a|b" is split on bars into the entries "a" and "b". If the
            // split yields nothing, secondScreen is left as it was.
            String[] parts = ChatUtil.split(phoneStr, "|");
            if (parts != null && parts.length > 0) {
                AppConfig.secondScreen = new StringList(4);
                for (int i = 0; i < parts.length; ++i) {
                    AppConfig.secondScreen.add(parts[i]);
                }
            }
        }
        this.port = "1236";
        // Platform name, sent under key 50. Falls back to a fixed label when the device reports no
        // microedition.platform property.
        this.platform = System.getProperty("microedition.platform");
        if (this.platform == null || this.platform.length() == 0) {
            this.platform = "OlaJ2ME";
        }
        this.keepAliveLeft = 3;
        this.stopped = false;
        this.failCount = 0;
        this.requests = new Vector();
        this.state = 1;
        this.lastSendTime = 0;
        // The worker starts here, before getInstance returns, and runs state 1 at once.
        new Thread(this).start();
    }

    /**
     * Adopts the secret set by sendEncryptedText as the password and its encoded form as key.
     * Later re-logins in state 6 and refreshes then work from the new secret.
     */
    void applyEncryptedKey() {
        this.password = this.secret;
        this.key = this.encryptedSecret;
    }

    /**
     * Refills the keep-alive allowance that checkPing spends.
     */
    void resetTries() {
        this.keepAliveLeft = 3;
    }

    /**
     * Only an idle worker (state 0) is moved to state 1 and woken. Any other state is left alone,
     * so a request queued afterwards is sent by the connection already running.
     */
    private void resumeIfIdle() {
        if (this.state == 0) {
            this.state = 1;
            this.notifyWorker(false);
        }
    }

    /**
     * Drops every queued request; a null queue is skipped.
     */
    private void clearRequests() {
        if (this.requests != null) {
            this.requests.removeAllElements();
        }
    }

    /**
     * Full teardown of both channels and all session values. A worker that is already idle is left
     * untouched, so a second call does nothing; resetSession does the same work without this early
     * return. State 0 is set before closing, so the worker parks in the idle wait when it next
     * reads state.
     */
    void disconnectAll() {
        if (this.state == 0) {
            return;
        }
        this.sessionActive = false;
        this.secondaryActive = false;
        AppConfig.debugMode = false;
        AppConfig.offlineMode = false;
        this.sessionId = 0;
        this.state = 0;
        this.sessionSeed = null;
        this.sessionNonce = null;
        this.sessionTag = null;
        this.clearRequests();
        // Closes in order reader, writer and socket, then the secondary three. An exception from
        // one close skips the closes after it, but the fields below are nulled regardless.
        try {
            if (this.reader != null) {
                this.reader.stop();
            }
            if (this.writer != null) {
                this.writer.close();
            }
            if (this.socket != null) {
                this.socket.close();
            }
            if (this.secondaryReader != null) {
                this.secondaryReader.stop();
            }
            if (this.secondaryWriter != null) {
                this.secondaryWriter.close();
            }
            if (this.secondarySocket != null) {
                this.secondarySocket.close();
            }
        }
        catch (Throwable throwable) {
            // empty catch block
        }
        this.reader = null;
        this.writer = null;
        this.socket = null;
        this.secondaryReader = null;
        this.secondaryWriter = null;
        this.secondarySocket = null;
        // Both counters return to their starting values, so a later connection gets the full
        // keep-alive allowance and three fresh reconnect rounds.
        this.keepAliveLeft = 3;
        this.failCount = 0;
    }

    /**
     * Drops only the primary connection and hands reconnection to the worker; the secondary
     * channel stays open. If the session was already inactive, the call becomes a full
     * resetSession. A second suspend in a row therefore ends the session entirely, for example
     * from checkPing while keepAliveLeft is still 0.
     */
    void suspendConnection() {
        if (!this.sessionActive) {
            this.resetSession();
            return;
        }
        this.sessionActive = false;
        // When idle, already suspended or switching host, nothing is closed and the queue is kept;
        // only sessionActive has changed.
        if (this.state == 0 || this.state == 5 || this.state == 3) {
            return;
        }
        this.clearRequests();
        try {
            if (this.reader != null) {
                this.reader.stop();
            }
            if (this.writer != null) {
                this.writer.close();
            }
            if (this.socket != null) {
                this.socket.close();
            }
        }
        catch (Throwable e) {
            e.printStackTrace();
        }
        AppConfig.debugMode = false;
        this.reader = null;
        this.writer = null;
        this.socket = null;
        // State 5, together with the notify below, wakes the worker from its state 4 wait into the
        // reconnect loop.
        this.state = 5;
        try {
            Object object = lock;
            synchronized (object) {
                lock.notify();
            }
        }
        catch (Throwable throwable) {
            // empty catch block
        }
        // The listener is flushed after the worker has been woken.
        if (this.listener != null) {
            this.listener.flush();
        }
    }

    /**
     * Moves a suspended session (state 5) to state 6 and wakes the worker, whose state 6 pass
     * sends command 152 with the encoded password. Any other state ignores the call.
     */
    void resumeFromSuspend() {
        if (this.state != 5) {
            return;
        }
        this.state = 6;
        try {
            Object i = lock;
            synchronized (i) {
                lock.notify();
            }
        }
        catch (Throwable throwable) {
            // empty catch block
        }
    }

    /**
     * Finishes the suspend cycle. Only from state 6 does it clear the queue, return to state 4,
     * tell the reader's callback to reconnect, refill keep-alive through markConnected and wake
     * the worker; from any other state it falls back to suspendConnection. Clearing the queue
     * first removes everything queued before the re-login.
     */
    void reconnectAfterSuspend() {
        if (this.state != 6) {
            this.suspendConnection();
            return;
        }
        this.requests.removeAllElements();
        this.state = 4;
        // reader here is the one opened by the state 5 pass; its callback is the listener copied
        // in at that time.
        this.reader.callback.reconnect();
        this.markConnected();
        this.notifyWorker(true);
    }

    /**
     * Closes only the secondary channel and clears its session values. The primary connection and
     * state are not touched.
     */
    void closeSecondaryChannel() {
        this.secondaryActive = false;
        this.sessionSeed = null;
        this.sessionNonce = null;
        this.sessionTag = null;
        this.sessionId = 0;
        try {
            if (this.secondaryReader != null) {
                this.secondaryReader.stop();
            }
            if (this.secondaryWriter != null) {
                this.secondaryWriter.close();
            }
            if (this.secondarySocket != null) {
                this.secondarySocket.close();
            }
        }
        catch (Throwable e) {
            e.printStackTrace();
        }
        this.secondaryReader = null;
        this.secondaryWriter = null;
        this.secondarySocket = null;
    }

    /**
     * Unconditional full teardown: the same steps as disconnectAll without its early return, so it
     * also clears the flags and queue of a worker already at state 0.
     */
    public void resetSession() {
        this.sessionActive = false;
        this.secondaryActive = false;
        AppConfig.debugMode = false;
        AppConfig.offlineMode = false;
        this.sessionSeed = null;
        this.sessionNonce = null;
        this.sessionTag = null;
        this.sessionId = 0;
        this.state = 0;
        this.clearRequests();
        try {
            if (this.reader != null) {
                this.reader.stop();
            }
            if (this.writer != null) {
                this.writer.close();
            }
            if (this.socket != null) {
                this.socket.close();
            }
            if (this.secondaryReader != null) {
                this.secondaryReader.stop();
            }
            if (this.secondaryWriter != null) {
                this.secondaryWriter.close();
            }
            if (this.secondarySocket != null) {
                this.secondarySocket.close();
            }
        }
        catch (Throwable throwable) {
            // empty catch block
        }
        this.reader = null;
        this.writer = null;
        this.socket = null;
        this.secondaryReader = null;
        this.secondaryWriter = null;
        this.secondarySocket = null;
        this.keepAliveLeft = 3;
        this.failCount = 0;
    }

    // States: 0 idle, 1 connect, 3 switch to preferred host, 4 send queued requests, 5 suspended, 6 log in again
    @Override
    public void run() {
        // Each pass reads state once and handles it. The outer catch swallows any Throwable, so
        // one failing pass does not end the worker thread.
        while (!this.stopped) {
            try {
                switch (this.state) {
                    // Idle: sleeps on lock until a caller notifies it, then reads state again.
                    case 0: {
                        Object i = lock;
                        synchronized (i) {
                            try {
                                lock.wait();
                            }
                            catch (Throwable e) {
                                // empty catch block
                            }
                            continue;
                        }
                    }
                    // Connect: tries hosts in order until a socket opens. On success the reader,
                    // writer and listener are wired up, the listener is told the host and port,
                    // the working host is swapped to index 0 and state becomes 4. Example: hosts
                    // {A, B, C} with A unreachable ends as {B, A, C}, so the next state 3 or state
                    // 5 round starts with B.
                    case 1: {
                        int i = 0;
                        while (i < this.hosts.length) {
                            try {
                                this.socket = (SocketConnection)Connector.open("socket://" + this.hosts[i].trim() + ":" + this.port);
                                // Option 1 is SocketConnection.LINGER, here 5 seconds. Every
                                // socket this class opens gets the same setting.
                                this.socket.setSocketOption((byte)1, 5);
                                this.reader = new PacketReader2(this.socket.openInputStream());
                                this.writer = new PacketWriter(this.socket.openOutputStream());
                                GameEventHandler.lastUserName = this.hosts[i];
                                if (this.listener != null) {
                                    this.reader.callback = this.listener;
                                    this.listener.sendStringPair(this.hosts[i], this.port);
                                }
                                // Swapping rather than shifting keeps every other host in the
                                // array; only the first and the working entry trade places.
                                String temp = this.hosts[0];
                                this.hosts[0] = this.hosts[i];
                                this.hosts[i] = temp;
                                this.state = 4;
                            }
                            catch (SecurityException e) {
                                this.state = 0;
                                if (this.listener != null) {
                                    this.listener.sendStringIntString(null, 31, null);
                                }
                            }
                            catch (Throwable e) {
                                ++i;
                                continue;
                            }
                            break;
                        }
                        // Every host failed: the worker goes idle and reports code 1.
                        if (i >= this.hosts.length) {
                            this.state = 0;
                            if (this.listener != null) {
                                this.listener.sendStringIntString(null, 1, null);
                            }
                        }
                        continue;
                    }
                    // Switch host: closes the primary connection and opens hosts[0], where
                    // switchServer put the chosen address. It then queues command 96 at the end of
                    // the queue, so the new server gets the client hello after any requests
                    // already waiting. A SecurityException reports code 31 and any other failure
                    // code 1; both leave the worker idle.
                    case 3: {
                        try {
                            if (this.reader != null) {
                                this.reader.stop();
                            }
                            if (this.writer != null) {
                                this.writer.close();
                            }
                            if (this.socket != null) {
                                this.socket.close();
                            }
                            this.reader = null;
                            this.writer = null;
                            this.socket = null;
                            this.socket = (SocketConnection)Connector.open("socket://" + this.hosts[0].trim() + ":" + this.port);
                            this.socket.setSocketOption((byte)1, 5);
                            this.reader = new PacketReader2(this.socket.openInputStream());
                            this.writer = new PacketWriter(this.socket.openOutputStream());
                            if (this.listener != null) {
                                this.reader.callback = this.listener;
                            }
                            this.state = 4;
                            // Same fields as sendClientHello builds. It is queued without a notify
                            // because the worker itself is running and reaches state 4 on its next
                            // pass.
                            Message2 rd = new Message2((short)96);
                            rd.user = this.login;
                            rd.version = "3.16";
                            rd.subType = 0;
                            rd.variant = this.clientType;
                            this.requests.addElement(rd);
                            continue;
                        }
                        catch (SecurityException e) {
                            if (this.listener != null) {
                                this.listener.sendStringIntString(null, 31, null);
                            }
                        }
                        catch (Throwable e) {
                            if (this.listener != null) {
                                this.listener.sendStringIntString(null, 1, null);
                            }
                        }
                        this.state = 0;
                        continue;
                    }
                    // Send: takes the oldest request, encodes its fields into a Packet2 according
                    // to cmdCode, and writes it. A case that sets pk to null means nothing is
                    // written for that request. version and type matter only for string-key
                    // packets. With an empty queue the worker waits on lock until notified.
                    case 4: {
                        if (this.requests.size() > 0) {
                            Message2 msg3 = (Message2)this.requests.elementAt(0);
                            this.requests.removeElementAt(0);
                            // A null entry is dropped without being encoded.
                            if (msg3 == null) continue;
                            short cmd = msg3.cmdCode;
                            Packet2 pk = new Packet2();
                            // Packets default to short numeric field keys for the primary channel.
                            // Cases that set stringKeys switch to text keys and to the secondary
                            // channel.
                            pk.stringKeys = false;
                            int version = 0;
                            long type = 0;
                            switch (cmd) {
                                // These commands carry no fields; an empty packet with only the
                                // command code is written.
                                case 0: 
                                case 1: 
                                case 6: 
                                case 8: 
                                case 37: 
                                case 42: 
                                case 47: 
                                case 67: 
                                case 81: 
                                case 83: 
                                case 100: 
                                case 124: {
                                    break;
                                }
                                // Profile from sendProfile: name, encoded password, both names,
                                // and the optional stamp converted with longToBytes (left out when
                                // null), followed by address and cipher type.
                                case 2: {
                                    pk.add((short)2, msg3.user);
                                    pk.add((short)43, msg3.cipher);
                                    pk.add((short)22, msg3.firstName);
                                    pk.add((short)4, msg3.lastName);
                                    Long stamp = msg3.stamp;
                                    if (stamp != null) {
                                        pk.add((short)58, PhoneUtils.longToBytes(stamp.longValue()));
                                    }
                                    pk.add((short)5, msg3.extraInfo);
                                    pk.add((short)88, msg3.cipherType);
                                    break;
                                }
                                // The variant is sent under key 53 only when non-zero, here and in
                                // most later cases; a zero variant leaves the field out.
                                case 5: {
                                    if (msg3.variant == 0) break;
                                    pk.add((short)53, (byte)msg3.variant);
                                    break;
                                }
                                case 9: {
                                    pk.add((short)39, msg3.option);
                                    break;
                                }
                                case 11: {
                                    // A null phone, as sendRemoveContact leaves for the own login
                                    // or no argument, sends the command without key 7.
                                    String phone = msg3.phone;
                                    if (phone == null) break;
                                    pk.add((short)7, phone);
                                    break;
                                }
                                // Optional first name, last name and stamp come first. Media bytes
                                // under 23 then take precedence over the text body under 24, so a
                                // request with both sends only the bytes.
                                case 12: {
                                    String firstName = msg3.firstName;
                                    String lastName = msg3.lastName;
                                    Long stamp = msg3.stamp;
                                    if (firstName != null) {
                                        pk.add((short)22, firstName);
                                    }
                                    if (lastName != null) {
                                        pk.add((short)4, lastName);
                                    }
                                    if (stamp != null) {
                                        pk.add((short)58, PhoneUtils.longToBytes(stamp.longValue()));
                                    }
                                    byte[] media = msg3.data;
                                    String body = msg3.body;
                                    if (media != null) {
                                        pk.add((short)23, media);
                                        break;
                                    }
                                    if (body == null) break;
                                    pk.add((short)24, body);
                                    break;
                                }
                                // Variant 1 goes to the secondary channel with text keys: the own
                                // phoneNumber, the single recipient and the text, plus fixed
                                // fields, with version 6 and a fixed type. Other variants send
                                // every entry of phones under key 7, which expects phones to be
                                // non-null, then the text under 8.
                                case 14: {
                                    String[] phones = msg3.phones;
                                    if (msg3.variant == 1) {
                                        pk.stringKeys = true;
                                        version = 6;
                                        type = 1515563606L;
                                        pk.add("1", this.phoneNumber);
                                        pk.add("5", msg3.recipient);
                                        pk.add("97", "1");
                                        pk.add("63", ";0");
                                        pk.add("64", "0");
                                        pk.add("206", "2");
                                        pk.add("14", msg3.text);
                                        pk.add("450", "0");
                                        break;
                                    }
                                    for (int i = 0; i < phones.length; ++i) {
                                        pk.add((short)7, phones[i]);
                                    }
                                    pk.add((short)8, msg3.text);
                                    if (msg3.variant == 0) break;
                                    pk.add((short)53, new byte[]{(byte)msg3.variant});
                                    break;
                                }
                                case 15: {
                                    pk.add((short)7, msg3.phone);
                                    pk.add((short)21, msg3.detail);
                                    if (msg3.variant == 0) break;
                                    pk.add((short)53, (byte)msg3.variant);
                                    break;
                                }
                                case 16: {
                                    pk.add((short)7, msg3.phone);
                                    String detail = msg3.detail;
                                    if (detail != null) {
                                        pk.add((short)21, detail);
                                    }
                                    if (msg3.variant == 0) break;
                                    pk.add((short)53, new byte[]{(byte)msg3.variant});
                                    break;
                                }
                                case 17: {
                                    pk.add((short)21, msg3.detail);
                                    if (msg3.variant == 0) break;
                                    pk.add((short)53, new byte[]{(byte)msg3.variant});
                                    break;
                                }
                                case 18: {
                                    pk.add((short)21, msg3.detail);
                                    if (msg3.variant == 0) break;
                                    pk.add((short)53, new byte[]{(byte)msg3.variant});
                                    break;
                                }
                                case 19: {
                                    pk.add((short)7, msg3.phone);
                                    pk.add((short)21, msg3.detail);
                                    if (msg3.variant == 0) break;
                                    pk.add((short)53, new byte[]{(byte)msg3.variant});
                                    break;
                                }
                                case 20: {
                                    pk.add((short)21, msg3.detail);
                                    pk.add((short)26, msg3.info);
                                    if (msg3.variant == 0) break;
                                    pk.add((short)53, new byte[]{(byte)msg3.variant});
                                    break;
                                }
                                // Variant 1 builds a text-key secondary packet in one of three
                                // shapes. With a nick: version 198 and type 99, with a profile
                                // text built from the login and nick. Without a nick and with type
                                // 2: version 198 and type 0, with an empty value. Otherwise:
                                // version 186 with the own phoneNumber. Any other variant builds
                                // the primary packet below.
                                case 21: {
                                    if (msg3.variant == 1) {
                                        pk.stringKeys = true;
                                        String nick = msg3.nick;
                                        if (nick != null) {
                                            version = 198;
                                            type = 99;
                                            pk.add("10", String.valueOf(type));
                                            pk.add("19", "http://me.profile.example/" + this.login + " " + nick);
                                            pk.add("97", "1");
                                            pk.add("47", "0");
                                            pk.add("187", "0");
                                            break;
                                        }
                                        if (msg3.type == 2) {
                                            version = 198;
                                            type = 0;
                                            pk.add("10", String.valueOf(type));
                                            pk.add("19", null);
                                            pk.add("97", "1");
                                            break;
                                        }
                                        version = 186;
                                        type = 0;
                                        pk.add("1", this.phoneNumber);
                                        pk.add("31", "3");
                                        pk.add("13", "1");
                                        break;
                                    }
                                    // Primary form: sub under 45 only when non-zero, type under 12
                                    // always, nick under 13 only when non-empty, and key 10 only
                                    // when hidden.
                                    if (msg3.sub != 0) {
                                        pk.add((short)45, new byte[]{(byte)msg3.sub});
                                    }
                                    pk.add((short)12, new byte[]{(byte)msg3.type});
                                    String nick = msg3.nick;
                                    if (nick != null && nick.length() > 0) {
                                        pk.add((short)13, nick);
                                    }
                                    if (msg3.hidden) {
                                        pk.add((short)10, new byte[]{1});
                                    }
                                    if (msg3.variant == 0) break;
                                    pk.add((short)53, new byte[]{(byte)msg3.variant});
                                    break;
                                }
                                // A page index of 0 is left out and any other index is sent under
                                // 204; command 40 follows the same rule.
                                case 23: {
                                    pk.add((short)200, msg3.contactId);
                                    int index = msg3.index;
                                    if (index == 0) break;
                                    pk.add((short)204, index);
                                    break;
                                }
                                // A zero id produces no packet, so sendDeleteById(0) sends
                                // nothing.
                                case 24: {
                                    long id = msg3.msgId;
                                    if (id != 0L) {
                                        pk.add((short)15, id);
                                        break;
                                    }
                                    pk = null;
                                    break;
                                }
                                case 25: {
                                    pk.add((short)43, msg3.cipher);
                                    pk.add((short)46, msg3.secret);
                                    break;
                                }
                                case 26: {
                                    String[] phones = msg3.phones;
                                    if (phones != null) {
                                        for (int i = 0; i < phones.length; ++i) {
                                            pk.add((short)7, phones[i]);
                                        }
                                    }
                                    if (msg3.variant == 0) break;
                                    pk.add((short)53, new byte[]{(byte)msg3.variant});
                                    break;
                                }
                                // Commands 27 to 30 send groupId under key 25 as the byte array
                                // from longToBytes, while command 31 passes the long to Packet2
                                // directly.
                                case 27: {
                                    pk.add((short)25, PhoneUtils.longToBytes(msg3.groupId));
                                    String[] tags = msg3.phones;
                                    if (tags != null) {
                                        for (int i = 0; i < tags.length; ++i) {
                                            pk.add((short)7, tags[i]);
                                        }
                                    }
                                    if (msg3.variant == 0) break;
                                    pk.add((short)53, new byte[]{(byte)msg3.variant});
                                    break;
                                }
                                case 28: {
                                    pk.add((short)25, PhoneUtils.longToBytes(msg3.groupId));
                                    pk.add((short)7, msg3.phone);
                                    if (msg3.variant == 0) break;
                                    pk.add((short)53, new byte[]{(byte)msg3.variant});
                                    break;
                                }
                                case 29: {
                                    pk.add((short)25, PhoneUtils.longToBytes(msg3.groupId));
                                    pk.add((short)7, msg3.phone);
                                    if (msg3.variant == 0) break;
                                    pk.add((short)53, new byte[]{(byte)msg3.variant});
                                    break;
                                }
                                case 30: {
                                    pk.add((short)25, PhoneUtils.longToBytes(msg3.groupId));
                                    if (msg3.variant == 0) break;
                                    pk.add((short)53, new byte[]{(byte)msg3.variant});
                                    break;
                                }
                                case 31: {
                                    pk.add((short)25, msg3.groupId);
                                    pk.add((short)8, msg3.text);
                                    if (msg3.variant == 0) break;
                                    pk.add((short)53, new byte[]{(byte)msg3.variant});
                                    break;
                                }
                                // extraBytes is sent as given under key 209; command 109 uses the
                                // same pair of keys.
                                case 34: {
                                    pk.add((short)7, msg3.phone);
                                    pk.add((short)209, msg3.extraBytes);
                                    break;
                                }
                                case 39: {
                                    String[] phones = msg3.phones;
                                    if (phones != null) {
                                        for (int i = 0; i < phones.length; ++i) {
                                            pk.add((short)7, phones[i]);
                                        }
                                    }
                                    pk.add((short)24, msg3.body);
                                    if (msg3.variant == 0) break;
                                    pk.add((short)53, (byte)msg3.variant);
                                    break;
                                }
                                case 40: {
                                    pk.add((short)200, msg3.contactId);
                                    int index = msg3.index;
                                    if (index == 0) break;
                                    pk.add((short)204, index);
                                    break;
                                }
                                case 43: {
                                    pk.add((short)15, msg3.msgId);
                                    break;
                                }
                                case 44: {
                                    pk.add((short)7, msg3.phone);
                                    if (msg3.variant == 0) break;
                                    pk.add((short)53, (byte)msg3.variant);
                                    break;
                                }
                                // Each id is followed by a type byte under 12: extraSets[i] when
                                // present, otherwise 0. Example: three ids with a one-byte
                                // extraSets give 15:id0, 12:extraSets[0], 15:id1, 12:0, 15:id2,
                                // 12:0.
                                case 45: {
                                    long[] timestamps = msg3.ids;
                                    for (int i = 0; i < timestamps.length; ++i) {
                                        pk.add((short)15, timestamps[i]);
                                        if (msg3.extraSets != null) {
                                            if (i < msg3.extraSets.length) {
                                                pk.add((short)12, msg3.extraSets[i]);
                                                continue;
                                            }
                                            pk.add((short)12, (byte)0);
                                            continue;
                                        }
                                        pk.add((short)12, (byte)0);
                                    }
                                    if (msg3.variant == 0) break;
                                    pk.add((short)53, (byte)msg3.variant);
                                    break;
                                }
                                case 46: {
                                    pk.add((short)15, msg3.msgId);
                                    if (msg3.phone == null) break;
                                    pk.add((short)7, msg3.phone);
                                    break;
                                }
                                // Unlike most cases, the variant is written here even when it is
                                // zero.
                                case 48: {
                                    pk.add((short)2, msg3.user);
                                    pk.add((short)76, msg3.sessionPart);
                                    pk.add((short)77, msg3.tag);
                                    pk.add((short)53, (byte)msg3.variant);
                                    break;
                                }
                                // Cell location (cell id, LAC, MCC, MNC) is sent only when all
                                // four values are known; one missing value drops all four.
                                // Commands 97, 106 and 113 apply the same rule.
                                case 49: {
                                    String text = msg3.text;
                                    if (text != null) {
                                        pk.add((short)8, text);
                                    }
                                    String cellId = PhoneUtils.getCellId();
                                    String lac = PhoneUtils.getLac();
                                    String mcc = PhoneUtils.getMcc();
                                    String mnc = PhoneUtils.getMnc();
                                    if (cellId == null || lac == null || mcc == null || mnc == null) break;
                                    pk.add((short)81, cellId);
                                    pk.add((short)82, lac);
                                    pk.add((short)79, mcc);
                                    pk.add((short)80, mnc);
                                    break;
                                }
                                case 53: {
                                    pk.add((short)7, msg3.phone);
                                    if (msg3.variant == 0) break;
                                    pk.add((short)53, (byte)msg3.variant);
                                    break;
                                }
                                case 54: {
                                    pk.add((short)7, msg3.phone);
                                    String firstName = msg3.firstName;
                                    if (firstName != null && firstName.length() > 0) {
                                        pk.add((short)22, firstName);
                                    }
                                    if (msg3.variant == 0) break;
                                    pk.add((short)53, new byte[]{(byte)msg3.variant});
                                    break;
                                }
                                case 55: {
                                    String[] phones = msg3.phones;
                                    for (int i = 0; i < phones.length; ++i) {
                                        pk.add((short)7, phones[i]);
                                    }
                                    pk.add((short)62, new byte[]{(byte)msg3.slot});
                                    if (msg3.variant == 0) break;
                                    pk.add((short)53, new byte[]{(byte)msg3.variant});
                                    break;
                                }
                                case 61: {
                                    pk.add((short)100, msg3.targetId);
                                    if (msg3.variant == 0) break;
                                    pk.add((short)53, (byte)msg3.variant);
                                    break;
                                }
                                case 62: {
                                    pk.add((short)100, msg3.targetId);
                                    if (msg3.variant == 0) break;
                                    pk.add((short)53, (byte)msg3.variant);
                                    break;
                                }
                                // Sent only when AppConfig.elapsedTime is positive; otherwise
                                // checkUpdates produces no packet.
                                case 68: {
                                    if (AppConfig.elapsedTime > 0L) {
                                        pk.add((short)32, 1);
                                        pk.add((short)48, AppConfig.elapsedTime);
                                        break;
                                    }
                                    pk = null;
                                    break;
                                }
                                // Key 10 marks a resend, key 32 is always 1, and the title goes
                                // under 47.
                                case 69: {
                                    if (msg3.resend) {
                                        pk.add((short)10, new byte[]{1});
                                    }
                                    pk.add((short)32, 1);
                                    pk.add((short)47, msg3.title);
                                    break;
                                }
                                case 72: {
                                    pk.add((short)7, msg3.phone);
                                    pk.add((short)43, msg3.cipher);
                                    break;
                                }
                                // enable becomes byte 1 or 0 under key 62: sendBlock gives 1 and
                                // sendUnblock gives 0.
                                case 73: {
                                    if (msg3.enable) {
                                        pk.add((short)62, (byte)1);
                                    } else {
                                        pk.add((short)62, (byte)0);
                                    }
                                    pk.add((short)7, msg3.phone);
                                    break;
                                }
                                case 74: {
                                    pk.add((short)7, msg3.phone);
                                    pk.add((short)43, msg3.cipher);
                                    break;
                                }
                                case 85: {
                                    pk.add((short)100, msg3.targetId);
                                    break;
                                }
                                case 86: {
                                    pk.add((short)100, msg3.targetId);
                                    break;
                                }
                                case 87: {
                                    pk.add((short)100, msg3.targetId);
                                    pk.add((short)8, msg3.text);
                                    if (msg3.variant == 0) break;
                                    pk.add((short)53, new byte[]{(byte)msg3.variant});
                                    break;
                                }
                                case 89: {
                                    pk.add((short)2, msg3.user);
                                    pk.add((short)43, msg3.cipher);
                                    pk.add((short)78, msg3.peerA);
                                    pk.add((short)73, msg3.peerB);
                                    pk.add((short)53, new byte[]{(byte)msg3.variant});
                                    break;
                                }
                                // Always sends byte 1 under 53, whatever the request's variant.
                                case 90: {
                                    pk.add((short)53, new byte[]{1});
                                    break;
                                }
                                // A first lookup carries the id under 15. Continuations from
                                // sendLookupNext leave msgId at 0 and carry seq under 214 instead.
                                case 93: {
                                    if (msg3.msgId != 0L) {
                                        pk.add((short)15, msg3.msgId);
                                        break;
                                    }
                                    pk.add((short)214, PhoneUtils.shortToBytes((short)msg3.seq));
                                    break;
                                }
                                // Download request. With a phone it is a first request. For the
                                // own login (compared lower-cased) and not secure,
                                // MediaRecordCache is checked first. A cache hit sends nothing:
                                // the cached bytes go straight to the listener as a finished
                                // transfer, and AppConfig.rememberMe, set by beginTransfer, is
                                // cleared. A miss sends the name under 24 when lazy, or under 7
                                // otherwise. Without a phone the request is a continuation
                                // carrying seq under 214.
                                case 94: {
                                    String phone = msg3.phone;
                                    if (phone != null) {
                                        byte[] cached = null;
                                        if (phone.toLowerCase().equals(this.login) && !msg3.secure) {
                                            cached = MediaRecordCache.getInstance().loadMedia(phone);
                                        }
                                        if (cached == null) {
                                            if (msg3.lazy) {
                                                pk.add((short)24, phone);
                                                break;
                                            }
                                            pk.add((short)7, phone);
                                            break;
                                        }
                                        pk = null;
                                        if (this.listener != null) {
                                            // Reports progress as 1 of 1, with the cached length
                                            // as both byte counts; for example, 5000 cached bytes
                                            // give (1, 1, 5000, 5000).
                                            this.listener.sendFourInts(1, 1, cached.length, cached.length);
                                            CacheEntry media = new CacheEntry();
                                            media.mediaId = AppConfig.lastUpdateTime;
                                            media.setDescription(MediaRecordCache.getInstance().getLocation(phone));
                                            media.setData(cached);
                                            this.listener.requestPacketD(media);
                                            AppConfig.rememberMe = false;
                                        }
                                        break;
                                    }
                                    pk.add((short)214, PhoneUtils.shortToBytes((short)msg3.seq));
                                    break;
                                }
                                // Handshake: the login under key 2. The listener is signalled with
                                // requestShort(0) while the packet is built, before it is written.
                                case 95: {
                                    pk.add((short)2, msg3.user);
                                    if (this.listener == null) break;
                                    this.listener.requestShort((short)0);
                                    break;
                                }
                                // Client hello: login, version text and subType, plus
                                // AppConfig.pendingPrompt and ConnectionConfig.handshakeExtra when
                                // they are set.
                                case 96: {
                                    pk.add((short)2, msg3.user);
                                    pk.add((short)52, msg3.version);
                                    pk.add((short)38, new byte[]{(byte)msg3.subType});
                                    if (AppConfig.pendingPrompt != null) {
                                        pk.add((short)87, AppConfig.pendingPrompt);
                                    }
                                    if (ConnectionConfig.handshakeExtra != null) {
                                        pk.add((short)86, ConnectionConfig.handshakeExtra);
                                    }
                                    if (msg3.variant == 0) break;
                                    pk.add((short)53, new byte[]{(byte)msg3.variant});
                                    break;
                                }
                                // Full login: name, encoded password, type, platform, and screen
                                // size as width x height (240 and 320 give "240x320"). Then
                                // subType, an optional count, grid sizes, poll interval, the
                                // midlet's imei when set, cell location and device key. If
                                // intToBytes fails for rowCount, only key 216 is dropped.
                                case 97: {
                                    pk.add((short)2, msg3.user);
                                    pk.add((short)43, msg3.cipher);
                                    pk.add((short)12, (byte)msg3.type);
                                    pk.add((short)50, msg3.platformId);
                                    pk.add((short)51, String.valueOf(msg3.width) + "x" + String.valueOf(msg3.height));
                                    pk.add((short)38, new byte[]{(byte)msg3.subType});
                                    if (AppConfig.showAds) {
                                        pk.add((short)39, BuddyListStore.getInstance().getCount());
                                    }
                                    try {
                                        pk.add((short)216, PhoneUtils.intToBytes(AppConfig.rowCount));
                                    }
                                    catch (Throwable throwable) {
                                        // empty catch block
                                    }
                                    pk.add((short)218, AppConfig.colCount);
                                    pk.add((short)19, AppConfig.pollInterval);
                                    if (OlaMEMIDlet.imei != null) {
                                        pk.add((short)14, OlaMEMIDlet.imei);
                                    }
                                    String cellId = PhoneUtils.getCellId();
                                    String lac = PhoneUtils.getLac();
                                    String mcc = PhoneUtils.getMcc();
                                    String mnc = PhoneUtils.getMnc();
                                    if (cellId != null && lac != null && mcc != null && mnc != null) {
                                        pk.add((short)81, cellId);
                                        pk.add((short)82, lac);
                                        pk.add((short)79, mcc);
                                        pk.add((short)80, mnc);
                                    }
                                    pk.add((short)61, msg3.deviceKey);
                                    if (msg3.variant == 0) break;
                                    pk.add((short)53, new byte[]{(byte)msg3.variant});
                                    break;
                                }
                                case 101: {
                                    pk.add((short)200, msg3.contactId);
                                    pk.add((short)204, msg3.index);
                                    break;
                                }
                                case 102: {
                                    pk.add((short)65, msg3.nonce);
                                    break;
                                }
                                // The phone is sent lower-cased, and a zero timeMark is left out.
                                case 103: {
                                    String phone = msg3.phone;
                                    if (phone != null) {
                                        pk.add((short)7, phone.toLowerCase());
                                    }
                                    long mark = msg3.timeMark;
                                    if (0L == mark) break;
                                    pk.add((short)72, mark);
                                    break;
                                }
                                // A non-zero status goes under 66 as one byte, and the text goes
                                // under 8 only when present. sendTextLocal(phone, text) uses
                                // status 1; the one-argument form uses status 0 and no text.
                                case 104: {
                                    String phone = msg3.phone;
                                    short action = msg3.status;
                                    String text = msg3.text;
                                    pk.add((short)7, phone);
                                    if (action != 0) {
                                        pk.add((short)66, (byte)action);
                                    }
                                    if (text == null) break;
                                    pk.add((short)8, text);
                                    break;
                                }
                                case 105: {
                                    pk.add((short)7, msg3.phone);
                                    break;
                                }
                                case 106: {
                                    String text = msg3.text;
                                    if (text != null) {
                                        pk.add((short)8, text);
                                    }
                                    String body = msg3.body;
                                    if (body != null) {
                                        pk.add((short)24, body);
                                    }
                                    long mark = msg3.timeMark;
                                    if (mark != 0L) {
                                        pk.add((short)72, mark);
                                    }
                                    String cellId = PhoneUtils.getCellId();
                                    String lac = PhoneUtils.getLac();
                                    String mcc = PhoneUtils.getMcc();
                                    String mnc = PhoneUtils.getMnc();
                                    if (cellId == null || lac == null || mcc == null || mnc == null) break;
                                    pk.add((short)81, cellId);
                                    pk.add((short)82, lac);
                                    pk.add((short)79, mcc);
                                    pk.add((short)80, mnc);
                                    break;
                                }
                                case 109: {
                                    pk.add((short)7, msg3.phone);
                                    pk.add((short)209, msg3.extraBytes);
                                    break;
                                }
                                case 111: {
                                    pk.add((short)72, msg3.timeMark);
                                    break;
                                }
                                // Upload. chunkMode 1 is the header from startUpload: seq holds
                                // the chunk count under 213, with mode, total size, tier under 68
                                // except for tier 9 (the value photo uploads pass), key 71 when
                                // ephemeral, key 10 when flagA is 1, and cell location. Any other
                                // mode is a data chunk from sendUploadChunk: its index under 214
                                // and the bytes under 23.
                                case 113: {
                                    if (msg3.chunkMode != 1) {
                                        pk.add((short)214, PhoneUtils.shortToBytes((short)msg3.seq));
                                        pk.add((short)23, msg3.data);
                                        break;
                                    }
                                    pk.add((short)213, PhoneUtils.shortToBytes((short)msg3.seq));
                                    pk.add((short)212, msg3.chunkMode);
                                    pk.add((short)37, msg3.totalBytes);
                                    if (msg3.tier != 9) {
                                        pk.add((short)68, (byte)msg3.tier);
                                    }
                                    if (msg3.ephemeral) {
                                        pk.add((short)71, (byte)1);
                                    }
                                    if (msg3.flagA == 1) {
                                        pk.add((short)10, (byte)1);
                                    }
                                    String cellId = PhoneUtils.getCellId();
                                    String lac = PhoneUtils.getLac();
                                    String mcc = PhoneUtils.getMcc();
                                    String mnc = PhoneUtils.getMnc();
                                    if (cellId == null || lac == null || mcc == null || mnc == null) break;
                                    pk.add((short)81, cellId);
                                    pk.add((short)82, lac);
                                    pk.add((short)79, mcc);
                                    pk.add((short)80, mnc);
                                    break;
                                }
                                // Media request by name. When AppConfig.visible is set and
                                // MediaRecordCache holds the bytes, nothing is sent; the listener
                                // receives them as a finished transfer described by
                                // AppConfig.password, where beginTransfer stores the location.
                                // Otherwise the name goes under 24. Without a body the request is
                                // a continuation with seq under 214.
                                case 114: {
                                    String body = msg3.body;
                                    if (body != null) {
                                        byte[] cached = null;
                                        if (AppConfig.visible) {
                                            cached = MediaRecordCache.getInstance().loadMedia(body);
                                        }
                                        if (cached == null) {
                                            pk.add((short)24, body);
                                            break;
                                        }
                                        pk = null;
                                        if (this.listener != null) {
                                            this.listener.sendFourInts(1, 1, cached.length, cached.length);
                                            CacheEntry media = new CacheEntry();
                                            media.mediaId = AppConfig.lastUpdateTime;
                                            media.setDescription(AppConfig.password);
                                            media.setData(cached);
                                            this.listener.sendPacket(media);
                                            AppConfig.rememberMe = false;
                                        }
                                        break;
                                    }
                                    pk.add((short)214, PhoneUtils.shortToBytes((short)msg3.seq));
                                    break;
                                }
                                // With a body, as sendTestMessage sets, the packet goes out empty;
                                // without one it carries the seq that requestPageRetry set, under
                                // 214.
                                case 115: {
                                    if (msg3.body != null) break;
                                    pk.add((short)214, PhoneUtils.shortToBytes((short)msg3.seq));
                                    break;
                                }
                                // The URL goes under 30. The packet is dropped when
                                // tryOpenBookmark answers from a cached record or
                                // tryCreateBookmark builds one for the fixed name "bookmark"; both
                                // deliver their data to the listener directly.
                                case 116: {
                                    String url = msg3.urlText;
                                    if (url != null) {
                                        pk.add((short)30, url);
                                    }
                                    if (this.tryOpenBookmark(url)) {
                                        pk = null;
                                        break;
                                    }
                                    if (this.tryCreateBookmark(url)) {
                                        pk = null;
                                    }
                                    break;
                                }
                                case 121: {
                                    pk.add((short)24, msg3.body);
                                    pk.add((short)12, (byte)msg3.type);
                                    break;
                                }
                                // action decides the fields after the action byte under 85: 1
                                // sends the body (sendDialAgain), 2 the phone and nick (sendMeta),
                                // 3 the time mark and text, and anything else the phone
                                // (sendLaunch passes 0).
                                case 122: {
                                    switch (msg3.action) {
                                        case 1: {
                                            pk.add((short)85, (byte)msg3.action);
                                            pk.add((short)24, msg3.body);
                                            break;
                                        }
                                        case 2: {
                                            pk.add((short)85, (byte)msg3.action);
                                            pk.add((short)7, msg3.phone);
                                            pk.add((short)13, msg3.nick);
                                            break;
                                        }
                                        case 3: {
                                            pk.add((short)85, (byte)msg3.action);
                                            pk.add((short)72, msg3.timeMark);
                                            pk.add((short)8, msg3.text);
                                            break;
                                        }
                                        default: {
                                            pk.add((short)85, (byte)msg3.action);
                                            pk.add((short)7, msg3.phone);
                                            break;
                                        }
                                    }
                                    break;
                                }
                                case 123: {
                                    pk.add((short)7, msg3.phone);
                                    pk.add((short)17, msg3.count);
                                    pk.add((short)43, msg3.cipher);
                                    break;
                                }
                                // Key 7 is left out when the target is the own login, compared
                                // ignoring case. seq goes under 205 and sub as one byte under 45.
                                case 125: {
                                    if (!msg3.phone.toLowerCase().equals(this.login.toLowerCase())) {
                                        pk.add((short)7, msg3.phone);
                                    }
                                    pk.add((short)205, msg3.seq);
                                    pk.add((short)45, (byte)msg3.sub);
                                    break;
                                }
                                // Opens the secondary channel to fallbackHosts[hostIndex] on port
                                // 5050, wires the listener into its ResponseReader and signals
                                // requestShort(1). It then sends the user as field "1" with
                                // version 87 over that new channel.
                                case 153: {
                                    try {
                                        pk.stringKeys = true;
                                        this.secondarySocket = (SocketConnection)Connector.open("socket://" + this.fallbackHosts[this.hostIndex].trim() + ":" + 5050);
                                        this.secondarySocket.setSocketOption((byte)1, 5);
                                        this.secondaryReader = new ResponseReader(this.secondarySocket.openInputStream());
                                        this.secondaryWriter = new PacketWriter(this.secondarySocket.openOutputStream());
                                        this.secondaryReader.setListener(this.listener);
                                        if (this.listener != null) {
                                            this.listener.requestShort((short)1);
                                        }
                                        pk.stringKeys = true;
                                        version = 87;
                                        type = 0L;
                                        pk.add("1", msg3.user);
                                        break;
                                    }
                                    catch (Throwable e) {
                                        // On failure nothing is sent. Unless hostIndex is already
                                        // the last index, it advances and a new command 153 is
                                        // queued. The last index is kept for the end: reaching
                                        // startHostIndex again jumps to it, and reaching it early
                                        // wraps to 0. Example with four hosts starting at 1: tries
                                        // 1, 2, 0, 3, then reports code 30. Starting at 0 tries 0
                                        // to 3 in order; starting at 3 reports code 30 after one
                                        // try.
                                        pk = null;
                                        if (this.hostIndex < this.fallbackHosts.length - 1) {
                                            ++this.hostIndex;
                                            if (this.hostIndex == this.startHostIndex) {
                                                this.hostIndex = this.fallbackHosts.length - 1;
                                            } else if (this.hostIndex >= this.fallbackHosts.length - 1) {
                                                this.hostIndex = this.startHostIndex == 0 ? this.fallbackHosts.length - 1 : 0;
                                            }
                                            Message2 rd = new Message2((short)153);
                                            rd.user = msg3.user;
                                            this.requests.addElement(rd);
                                            break;
                                        }
                                        if (this.listener != null) {
                                            this.listener.sendStringIntString(null, 30, null);
                                        }
                                        break;
                                    }
                                }
                                // Text-key login to the secondary server with version 84; type is
                                // 0 when MainCanvas.loginType is 2 and 12 otherwise. Fields "277",
                                // "278" and "307" carry sendLoginAuth's clientVersion, secretPart
                                // and otp. Key "2" is added twice, once with the phone number and
                                // once with "1".
                                case 154: {
                                    pk.stringKeys = true;
                                    version = 84;
                                    type = MainCanvas.loginType == 2 ? 0 : 12;
                                    pk.add("1", this.phoneNumber);
                                    pk.add("0", this.phoneNumber);
                                    pk.add("277", msg3.tag);
                                    pk.add("278", msg3.sessionPart);
                                    pk.add("307", msg3.tag2);
                                    pk.add("244", "4194239");
                                    pk.add("2", this.phoneNumber);
                                    pk.add("2", "1");
                                    pk.add("98", "us");
                                    pk.add("135", "9.0.0.2162");
                                    break;
                                }
                                // Status requests 155 and 156 differ only in version (4 or 3);
                                // both send the type as text under "10".
                                case 155: {
                                    pk.stringKeys = true;
                                    version = 4;
                                    type = MainCanvas.loginType == 2 ? 0 : 12;
                                    pk.add("10", String.valueOf(type));
                                    break;
                                }
                                case 156: {
                                    pk.stringKeys = true;
                                    version = 3;
                                    type = MainCanvas.loginType == 2 ? 0 : 12;
                                    pk.add("10", String.valueOf(type));
                                    break;
                                }
                                // Presence query queued by checkPresence: version 138 with the own
                                // phoneNumber.
                                case 157: {
                                    pk.stringKeys = true;
                                    version = 138;
                                    type = 0;
                                    pk.add("0", this.phoneNumber);
                                    break;
                                }
                                // The activation code from sendActivation goes under "5"; a null
                                // code sends nothing.
                                case 158: {
                                    pk.stringKeys = true;
                                    version = 190;
                                    type = 0;
                                    pk.add("1", this.phoneNumber);
                                    String user = msg3.user;
                                    if (user != null) {
                                        pk.add("5", user);
                                        pk.add("13", "1");
                                        break;
                                    }
                                    pk = null;
                                    break;
                                }
                                // SMS through the secondary server: sender phone, optional
                                // nickname, recipient, and the carrier package that
                                // ChatUtil.getOperatorPackage returns for operatorCode. A null
                                // carrier drops the request.
                                case 159: {
                                    pk.stringKeys = true;
                                    version = 746;
                                    type = 0;
                                    pk.add("1", this.phoneNumber);
                                    if (msg3.firstName != null) {
                                        pk.add("69", msg3.firstName);
                                    }
                                    pk.add("5", msg3.recipient);
                                    String carrier = ChatUtil.getOperatorPackage(msg3.operatorCode);
                                    if (carrier != null) {
                                        pk.add("68", carrier);
                                        pk.add("14", msg3.text);
                                        break;
                                    }
                                    pk = null;
                                    break;
                                }
                                // Code request from sendRequestCode: the recipient and the plan
                                // text under "430", with fixed companion fields.
                                case 160: {
                                    pk.stringKeys = true;
                                    version = 251;
                                    type = 0;
                                    pk.add("1", this.phoneNumber);
                                    pk.add("5", msg3.recipient);
                                    pk.add("302", "430");
                                    pk.add("430", msg3.planText);
                                    pk.add("303", "430");
                                    pk.add("450", "0");
                                    break;
                                }
                                // Sends msg.type as text under "13"; sendSubscriptionEx sets 1
                                // when the mode is 2 and 2 otherwise.
                                case 161: {
                                    pk.stringKeys = true;
                                    version = 197;
                                    type = 0;
                                    pk.add("13", String.valueOf(msg3.type));
                                    break;
                                }
                                case 255: {
                                    pk.add((short)205, msg3.itemCode);
                                    String[] phones = msg3.phones;
                                    for (int i = 0; i < phones.length; ++i) {
                                        pk.add((short)7, phones[i]);
                                    }
                                    break;
                                }
                                // Commands not listed above are dropped without a packet.
                                default: {
                                    pk = null;
                                    break;
                                }
                            }
                            // Any write failure is swallowed and the worker moves on to the next
                            // request, so a request that fails to write is not retried.
                            try {
                                if (pk != null) {
                                    // Unless the splash flag is set, the listener is refreshed
                                    // before each packet goes out.
                                    if (!AppConfig.showSplash && this.listener != null) {
                                        this.listener.refreshAll();
                                    }
                                    // Text-key packets go only to the secondary writer, with
                                    // version, type and sessionId; without an open secondary
                                    // channel they are dropped. All other packets go to the
                                    // primary writer with the command code.
                                    if (pk.stringKeys) {
                                        if (this.secondaryWriter != null) {
                                            this.secondaryWriter.write(pk, version, type, this.sessionId);
                                        }
                                        continue;
                                    }
                                    this.writer.write(pk, cmd);
                                }
                                continue;
                            }
                            catch (Throwable pk2) {
                                continue;
                            }
                        }
                        // Empty queue: the worker waits until a sender, suspendConnection or
                        // another notifier wakes it.
                        Object i = lock;
                        synchronized (i) {
                            try {
                                lock.wait();
                            }
                            catch (Throwable e) {
                                // empty catch block
                            }
                            continue;
                        }
                    }
                    // Reconnect after a suspend: closes any primary objects that remain, then
                    // tries hosts in order. The first host that opens gets a fresh reader and
                    // writer, then the worker waits for resumeFromSuspend. The round counts as
                    // failed if no host opens or setup throws one of the caught exceptions.
                    case 5: {
                        if (this.hosts != null) {
                            try {
                                if (this.reader != null) {
                                    this.reader.stop();
                                }
                                if (this.writer != null) {
                                    this.writer.close();
                                }
                                if (this.socket != null) {
                                    this.socket.close();
                                }
                                int i = 0;
                                while (i < this.hosts.length) {
                                    try {
                                        this.socket = (SocketConnection)Connector.open("socket://" + this.hosts[i].trim() + ":" + this.port);
                                        this.socket.setSocketOption((byte)1, 5);
                                    }
                                    catch (Throwable e) {
                                        ++i;
                                        continue;
                                    }
                                    break;
                                }
                                if (i < this.hosts.length) {
                                    this.reader = new PacketReader2(this.socket.openInputStream());
                                    this.writer = new PacketWriter(this.socket.openOutputStream());
                                    if (this.listener != null) {
                                        this.reader.callback = this.listener;
                                    }
                                    // Command 151 carries the login and version text, with keys 38
                                    // and 53 as single zero bytes.
                                    Packet2 pk = new Packet2();
                                    pk.add((short)2, this.login);
                                    pk.add((short)52, "3.16");
                                    pk.add((short)38, new byte[1]);
                                    pk.add((short)53, new byte[1]);
                                    try {
                                        this.writer.write(pk, (short)151);
                                    }
                                    catch (Throwable pk3) {
                                        // empty catch block
                                    }
                                    // If the wait ends with state still 5, the next pass closes
                                    // this connection and starts the round again;
                                    // resumeFromSuspend moves the state to 6 before waking.
                                    Object x = lock;
                                    synchronized (x) {
                                        try {
                                            lock.wait();
                                        }
                                        catch (Throwable e) {
                                            // empty catch block
                                        }
                                    }
                                    this.failCount = 0;
                                    continue;
                                }
                            }
                            catch (IllegalArgumentException e) {
                                this.state = 5;
                            }
                            catch (ConnectionNotFoundException e) {
                                this.state = 5;
                            }
                            catch (IOException e) {
                                this.state = 5;
                            }
                            catch (SecurityException e) {
                                this.state = 5;
                            }
                        }
                        // Three failed rounds in a row tell the listener to disconnect and tear
                        // everything down. Fewer wait 4 seconds and retry, so giving up takes two
                        // pauses, 8 seconds, plus connect time.
                        if (++this.failCount >= 3) {
                            if (this.listener != null) {
                                this.listener.disconnect();
                            }
                            this.disconnectAll();
                            continue;
                        }
                        try {
                            Thread.sleep(4000L);
                            continue;
                        }
                        catch (Throwable e) {
                            continue;
                        }
                    }
                    // Re-login on the new connection: encodes the password with the current
                    // sessionKey and sends command 152 with name, key, MainCanvas.mode, platform,
                    // screen size and device key, then waits. notifyWorker ignores state 6, so a
                    // caller must change state before waking the worker, as reconnectAfterSuspend
                    // does.
                    case 6: {
                        try {
                            this.key = StringByteEncoder.encode(this.sessionKey, this.password);
                            Packet2 pk = new Packet2();
                            pk.add((short)2, this.login);
                            pk.add((short)43, this.key);
                            pk.add((short)12, new byte[]{(byte)MainCanvas.mode});
                            pk.add((short)50, this.platform);
                            pk.add((short)51, String.valueOf(this.screenWidth) + "x" + String.valueOf(this.screenHeight));
                            pk.add((short)38, new byte[1]);
                            pk.add((short)61, this.deviceKey);
                            try {
                                this.writer.write(pk, (short)152);
                            }
                            catch (Throwable t_0) {
                                // empty catch block
                            }
                            Object x = lock;
                            synchronized (x) {
                                try {
                                    lock.wait();
                                }
                                catch (Throwable t) {
                                    t.printStackTrace();
                                }
                                continue;
                            }
                        }
                        catch (Throwable e) {
                            if (this.listener != null) {
                                this.listener.disconnect();
                            }
                            this.disconnectAll();
                            break;
                        }
                    }
                    // A state value with no case here, such as 2, sends the loop straight back to
                    // read state again, without waiting.
                    default: {
                        continue;
                    }
                }
                continue;
            }
            catch (Throwable t) {
                // empty catch block
            }
        }
    }

    /**
     * Lazily creates the shared session; the first call also starts the worker thread and its
     * first connection attempt.
     */
    public static ServerSession getInstance() {
        if (instance == null) {
            instance = new ServerSession();
        }
        return instance;
    }

    /**
     * Wakes the worker unless it is in state 6 waiting for the login answer. With polling true,
     * the wake-up is further limited to states 4 and 3, so requests queued while the worker is
     * idle, connecting or suspended stay queued without ending those waits. With false, any
     * waiting state except 6 is woken, which the state 0 wait needs after resumeIfIdle.
     */
    void notifyWorker(boolean polling) {
        if (this.state == 6) {
            return;
        }
        if (polling && this.state != 4 && this.state != 3) {
            return;
        }
        try {
            Object object = lock;
            synchronized (object) {
                lock.notify();
            }
        }
        catch (Throwable throwable) {
            // empty catch block
        }
    }

    /**
     * Returns the callback of the current primary reader rather than the listener field, so it is
     * null while no primary connection exists.
     */
    public NetworkClient getListener() {
        if (this.reader != null) {
            return this.reader.callback;
        }
        return null;
    }

    /**
     * Stores the listener for future readers and installs it on the current primary reader. The
     * secondary reader gets it only when command 153 next opens that channel.
     */
    public void setListener(NetworkClient listener) {
        this.listener = listener;
        if (this.reader != null) {
            this.reader.callback = this.listener;
        }
    }

    /**
     * Marks the connection usable: sets AppConfig.debugMode, refills keepAliveLeft and zeroes
     * lastSendTime so the next checkPing sends a keep-alive right away.
     */
    void markConnected() {
        AppConfig.debugMode = true;
        this.resetTries();
        this.lastSendTime = 0;
    }

    /**
     * Sets AppConfig.offlineMode and zeroes lastNotifyTime, so the next checkPresence acts
     * immediately.
     */
    void markNotifyReady() {
        AppConfig.offlineMode = true;
        this.lastNotifyTime = 0;
    }

    /**
     * Keep-alive tick that acts at most once per 120000 ms. Each acting call spends one unit of
     * keepAliveLeft and, in state 4, queues command 42; when none remain it suspends instead.
     * Example: starting from 3 with no markConnected in between, calls at 0, 2 and 4 minutes queue
     * pings and leave 2, 1 and 0, and the call at 6 minutes suspends.
     */
    public void checkPing() {
        long now = System.currentTimeMillis();
        if (now - this.lastSendTime < 120000) {
            return;
        }
        if (this.keepAliveLeft == 0) {
            this.suspendConnection();
        } else {
            --this.keepAliveLeft;
            if (this.state == 4) {
                Message2 msg = new Message2((short)42);
                this.requests.addElement(msg);
            }
            this.lastSendTime = now;
            this.notifyWorker(true);
        }
    }

    /**
     * Presence tick, also at most once per two minutes. It queues command 157 only while the
     * secondary channel is active, but updates the time mark and polls the worker either way.
     */
    public void checkPresence() {
        long now = System.currentTimeMillis();
        if (now - this.lastNotifyTime < 120000) {
            return;
        }
        if (this.secondaryActive) {
            Message2 msg = new Message2((short)157);
            this.requests.addElement(msg);
        }
        this.lastNotifyTime = now;
        this.notifyWorker(true);
    }

    void setSessionKey(byte[] key) {
        this.sessionKey = key;
    }

    public void setNickname(String nick) {
        this.nickname = nick;
    }

    /**
     * True only in state 4. Otherwise it reports code 33 to the listener, and the senders that
     * check it drop their request instead of queuing it.
     */
    private boolean isReady() {
        if (this.state == 4) {
            return true;
        }
        if (this.listener != null) {
            this.listener.sendStringIntString(null, 33, null);
        }
        return false;
    }

    /**
     * A null or empty phone or code does nothing. Client type 0 is the primary login: it clears
     * the prompt flag and history, wakes an idle worker into state 1, stores the lower-cased
     * login, password, screen size and device key, and queues the handshake. Any other client type
     * is a secondary account passed to setAccount, with version becoming MainCanvas.loginType.
     */
    public void login(String phone, String code, short version, byte clientType) {
        if (phone == null || code == null) {
            return;
        }
        if (phone.length() <= 0 || code.length() <= 0) {
            return;
        }
        if (clientType == 0) {
            GameEventHandler.promptShown = false;
            if (this.history != null) {
                this.history.clear();
            }
            MainCanvas.pendingState = 0;
            this.resumeIfIdle();
            this.login = phone.toLowerCase();
            this.password = code;
            this.screenWidth = MainCanvas.canvasWidth;
            this.screenHeight = MainCanvas.canvasHeight;
            this.deviceKey = MainCanvas.deviceProfile;
            this.clientType = clientType;
            this.sendHandshake();
        } else {
            this.setAccount(phone, code, version);
        }
    }

    /**
     * Resets the paging counters and queues a command 115 whose body makes run send it with no
     * fields.
     */
    public void sendTestMessage() {
        if (!this.isReady()) {
            return;
        }
        AppConfig.pageCount = 0;
        this.pollCount = 0;
        this.requestSeq = 0;
        Message2 rd = new Message2((short)115);
        rd.body = "Test";
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    /**
     * Queues the command 115 continuation for seq retryCount + 1 and paces these requests. On
     * every ninth call, if the previous mark is at most 1000 ms old, the calling thread sleeps one
     * second. Example: a ninth call arriving 600 ms after the last mark sleeps 1 s; a retryCount
     * of 0 only sets the mark.
     */
    void requestPageRetry(int retryCount) {
        ++this.pollCount;
        if (retryCount > 0) {
            if (this.pollCount % 9 == 0) {
                if (System.currentTimeMillis() - this.lastPollTime <= 1000) {
                    try {
                        Thread.sleep(1000);
                    }
                    catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                this.lastPollTime = System.currentTimeMillis();
            }
        } else {
            this.lastPollTime = System.currentTimeMillis();
        }
        Message2 rd = new Message2((short)115);
        this.requestSeq = retryCount + 1;
        rd.seq = this.requestSeq;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    /**
     * Stores the secondary account and its login type, then queues command 90, which run always
     * sends with byte 1 under key 53.
     */
    public void setAccount(String account, String password, short level) {
        this.phoneNumber = account;
        this.token = password;
        MainCanvas.loginType = level;
        Message2 rd = new Message2((short)90);
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    /**
     * Picks a random starting fallback host and queues command 153 for the own phoneNumber.
     * Example: nextInt returns -7 with four hosts, so idx becomes 7 and hostIndex 3.
     * startHostIndex records the start for the failover in run.
     */
    void connectToFallback() {
        int idx = new Random().nextInt();
        if (idx < 0) {
            idx *= -1;
        }
        this.hostIndex = idx % this.fallbackHosts.length;
        this.startHostIndex = this.hostIndex;
        Message2 rd = new Message2((short)153);
        rd.user = this.phoneNumber;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    /**
     * Queues the activation code as command 158 for the secondary channel; there is no isReady
     * check, so it is queued in any state.
     */
    public void sendActivation(String otp) {
        Message2 rd = new Message2((short)158);
        rd.user = otp;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    /**
     * Wakes an idle worker and queues command 95 with the login. The false flag wakes the worker
     * even before it reaches state 4.
     */
    private void sendHandshake() {
        this.resumeIfIdle();
        Message2 rd = new Message2((short)95);
        rd.user = this.login;
        this.requests.addElement(rd);
        this.notifyWorker(false);
    }

    /**
     * Channel 0 means a full resetSession. Otherwise only an active secondary channel is closed;
     * unlike closeSecondaryChannel, this keeps sessionSeed, sessionNonce and sessionTag.
     */
    public void disconnectPush(byte channel) {
        if (channel == 0) {
            this.resetSession();
            return;
        }
        if (this.secondaryActive == false) {
            return;
        }
        this.secondaryActive = false;
        this.sessionId = 0;
        try {
            if (this.secondaryReader != null) {
                this.secondaryReader.stop();
            }
            if (this.secondaryWriter != null) {
                this.secondaryWriter.close();
            }
            if (this.secondarySocket != null) {
                this.secondarySocket.close();
            }
        }
        catch (Throwable throwable) {
            // empty catch block
        }
        this.secondaryReader = null;
        this.secondaryWriter = null;
        this.secondarySocket = null;
    }

    /**
     * With notifications enabled, queues command 48 with sessionNonce and sessionTag for the
     * secondary account. Otherwise it hands the stored ContactInfo snapshot straight to the
     * listener, skipping a null or empty one.
     */
    void syncRegistration() {
        if (AppConfig.showNotifications) {
            Message2 rd = new Message2((short)48);
            rd.user = this.phoneNumber;
            rd.sessionPart = this.sessionNonce;
            rd.tag = this.sessionTag;
            rd.variant = 1;
            this.requests.addElement(rd);
            this.notifyWorker(false);
        } else {
            ContactInfo[] arr = SettingsStore.getInstance().loadSnapshot();
            if (arr == null || arr.length == 0) {
                return;
            }
            if (this.listener != null) {
                this.listener.sendItemsC(arr, (short)1);
            }
        }
    }

    /**
     * Hands the stored snapshot to the listener only when notifications are enabled, the reverse
     * condition of syncRegistration's local branch.
     */
    void refreshContacts() {
        if (AppConfig.showNotifications) {
            ContactInfo[] arr = SettingsStore.getInstance().loadSnapshot();
            if (arr == null || arr.length == 0) {
                return;
            }
            if (this.listener != null) {
                this.listener.sendItemsC(arr, (short)1);
            }
        }
    }

    /**
     * Queues command 96 for the login and the current clientType; switchServer uses it when no
     * address is given.
     */
    private void sendClientHello() {
        Message2 rd = new Message2((short)96);
        rd.user = this.login;
        rd.version = "3.16";
        rd.subType = 0;
        rd.variant = this.clientType;
        this.requests.addElement(rd);
        this.notifyWorker(false);
    }

    /**
     * Tells the listener through sendNamedShort(null, 1), then queues command 89 with the
     * secondary phoneNumber, the token encoded with sessionKey and the two peer values. Expects
     * listener to be set.
     */
    void sendPushAck(String chat, String img) {
        this.listener.sendNamedShort(null, (short)1);
        byte[] cipher = StringByteEncoder.encode(this.sessionKey, this.token);
        Message2 rd = new Message2((short)89);
        rd.user = this.phoneNumber;
        rd.cipher = cipher;
        rd.peerA = chat;
        rd.peerB = img;
        rd.variant = 1;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    /**
     * Queues 155 when MainCanvas.loginType is 2 and 156 otherwise; run sends the two with
     * different versions.
     */
    void sendStatusQuery() {
        Object bytes = null;
        Message2 rd = MainCanvas.loginType == 2 ? new Message2((short)155) : new Message2((short)156);
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    /**
     * Calls listener.sendShortCommand(1) and queues command 154. otp, clientVersion and secretPart
     * become fields "307", "277" and "278". Expects listener to be set.
     */
    void sendLoginAuth(String otp, String clientVersion, String secretPart) {
        this.listener.sendShortCommand((short)1);
        Message2 rd = new Message2((short)154);
        rd.tag2 = otp;
        rd.tag = clientVersion;
        rd.sessionPart = secretPart;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    /**
     * Moves the given server to the front of hosts. An existing entry is swapped with index 0; an
     * unknown one is put first in a new array one entry longer, so {A, B} with C gives {C, A, B}.
     * State 3 then makes the worker reconnect to hosts[0], and the address is saved in
     * MediaRecordCache. A null address instead queues the client hello on the current connection.
     */
    void switchServer(String address) {
        if (address != null) {
            if (this.listener != null) {
                this.listener.sendNamedShort(address, (short)0);
            }
            int i;
            for (i = 0; i < this.hosts.length; ++i) {
                if (!address.equals(this.hosts[i])) continue;
                String temp = this.hosts[0];
                this.hosts[0] = address;
                this.hosts[i] = temp;
                break;
            }
            if (i >= this.hosts.length) {
                String[] temp = new String[this.hosts.length + 1];
                temp[0] = address;
                System.arraycopy(this.hosts, 0, temp, 1, this.hosts.length);
                this.hosts = temp;
            }
            this.state = 3;
            this.notifyWorker(false);
            MediaRecordCache.getInstance().addAddress(address);
            return;
        }
        this.sendClientHello();
    }

    /**
     * Full login request (command 97), only in state 4. For client type 0,
     * SettingsStore.promptUpgrade(cacheKey) may end the call before anything is queued. The
     * password is encoded with sessionKey as it stands at this moment.
     */
    public void sendRefresh() {
        if (!this.isReady()) {
            return;
        }
        if (this.clientType == 0 && SettingsStore.getInstance().promptUpgrade(this.cacheKey)) {
            return;
        }
        if (this.listener != null) {
            this.listener.sendShortCommand((short)0);
        }
        this.key = StringByteEncoder.encode(this.sessionKey, this.password);
        Message2 rd = new Message2((short)97);
        rd.user = this.login;
        rd.cipher = this.key;
        rd.platformId = this.platform;
        rd.width = this.screenWidth;
        rd.height = this.screenHeight;
        rd.subType = 0;
        rd.variant = this.clientType;
        if (this.clientType == 0) {
            rd.type = MainCanvas.mode;
        } else {
            rd.type = MainCanvas.loginType;
        }
        rd.deviceKey = this.deviceKey;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    /**
     * Wakes an idle worker and queues command 1, which carries no fields.
     */
    public void sendPing() {
        this.resumeIfIdle();
        Message2 rd = new Message2((short)1);
        this.requests.addElement(rd);
        this.notifyWorker(false);
    }

    /**
     * Stores the lower-cased login and the password, encodes the password with sessionKey and
     * queues command 2. The packet carries the login as passed, not lower-cased.
     */
    public void sendProfile(String login, String password, String firstName, String lastName, Long dob, String address, byte phoneId) {
        if (!this.isReady()) {
            return;
        }
        this.login = login.toLowerCase();
        this.password = password;
        this.key = StringByteEncoder.encode(this.sessionKey, password);
        Message2 rd = new Message2((short)2);
        rd.user = login;
        rd.cipher = this.key;
        rd.firstName = firstName;
        rd.lastName = lastName;
        rd.stamp = dob;
        rd.extraInfo = address;
        rd.cipherType = phoneId;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    /**
     * Queues command 6, which run sends with no fields.
     */
    public void sendCommand(byte location) {
        if (!this.isReady()) {
            return;
        }
        Message2 rd = new Message2((short)6);
        rd.variant = location;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    /**
     * A message matching the fixed word checked here, in any case, is replaced by a fixed longer
     * form. With flags 1, a single recipient starting with '+' or a digit becomes a carrier SMS
     * through sendFeedback with the normalized number; any other flags-1 recipient list goes out
     * as one command 14 per recipient through sendSmsEach. Other flags queue one command 14 for
     * the whole list. The worker is woken once, at the end.
     */
    public void sendSms(String[] phoneNumber, String message, short flags) {
        if (!this.isReady()) {
            return;
        }
        if (message.toLowerCase().equals("ola")) {
            message = "Ola!!!";
        }
        if (flags == 1) {
            if (phoneNumber.length == 1) {
                if (phoneNumber[0].charAt(0) == '+' || phoneNumber[0].charAt(0) >= '0' && phoneNumber[0].charAt(0) <= '9') {
                    String number = ChatUtil.normalizePhone(phoneNumber[0]);
                    this.sendFeedback(number, ChatUtil.getCarrierId(number), message);
                } else {
                    this.sendSmsEach(phoneNumber, message, flags);
                }
            } else {
                this.sendSmsEach(phoneNumber, message, flags);
            }
        } else {
            Message2 rd = new Message2((short)14);
            rd.phones = phoneNumber;
            rd.text = message;
            rd.variant = flags;
            this.requests.addElement(rd);
        }
        this.notifyWorker(true);
    }

    /**
     * Queues one text-key command 14 per recipient. The replaced greeting form becomes "<ding>" on
     * this path. variant carries flags, which is 1 when called from sendSms and selects the
     * text-key branch in run.
     */
    private void sendSmsEach(String[] phoneNumber, String message, short flags) {
        for (int i = 0; i < phoneNumber.length; ++i) {
            Message2 rd = new Message2((short)14);
            rd.recipient = phoneNumber[i];
            if (message.equals("Ola!!!")) {
                rd.text = "<ding>";
            } else {
                rd.text = message;
            }
            rd.variant = flags;
            this.requests.addElement(rd);
        }
    }

    // Cuts the message so that "login: message\n<signature>" fits into 160 characters
    private void sendFeedback(String number, int carrierId, String message) {
        Message2 rd = new Message2((short)159);
        rd.user = this.login;
        rd.firstName = this.nickname;
        rd.recipient = number;
        rd.operatorCode = carrierId;
        // The length is measured on the login-prefixed form, although that prefix is not sent.
        // Example: a login of 8 characters, an advert of 30 and a message of 130 give 8 + 2 + 130
        // + 1 + 30 = 171, so an excess of 11 cuts the message to 119 characters.
        int excess = (this.login + ": " + message + "\n" + Strings.getInstance().smsAdvertText).length() - 160;
        if (excess > 0) {
            message = message.substring(0, message.length() - excess);
        }
        // The queued text is the possibly shortened message, a newline and the advert text,
        // without the login prefix.
        rd.text = message + "\n" + Strings.getInstance().smsAdvertText;
        this.requests.addElement(rd);
    }

    /**
     * Queues command 160 with the recipient and the plan text; there is no isReady check.
     */
    public void sendRequestCode(String phone, String trackingNumber) {
        Message2 rd = new Message2((short)160);
        rd.recipient = phone;
        rd.planText = trackingNumber;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    /**
     * Status 1 is never sent; other statuses go out as command 44 with the status as variant.
     */
    public void sendFlag(String phone, short status) {
        if (!this.isReady()) {
            return;
        }
        if (status == 1) {
            return;
        }
        Message2 rd = new Message2((short)44);
        rd.phone = phone;
        rd.variant = status;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    public void sendSubscription(short mode, short sub, String nick, short type) {
        this.sendSubscriptionEx(mode, sub, nick, type, false);
    }

    /**
     * Stores nick as the owner key, and mode as MainCanvas.mode for type 0 or as loginType
     * otherwise; a mode of 0 is stored as 0 but sent as 1. Type 1 queues 161, a text-key 21, and a
     * primary 21 when nick is set and MainCanvas.mode is 2. Type 0 with loginType 2 and an active
     * secondary queues a primary 21, plus 161 and a text-key 21 when there is a nick. All other
     * calls queue one 21 whose variant is the type.
     */
    public void sendSubscriptionEx(short mode, short sub, String nick, short type, boolean hidden) {
        if (!this.isReady()) {
            return;
        }
        SettingsStore.getInstance().setOwnerKey(nick);
        if (type == 0) {
            MainCanvas.mode = mode;
        } else {
            MainCanvas.loginType = mode;
        }
        if (mode == 0) {
            mode = 1;
        }
        if (type == 1) {
            Message2 rd = new Message2((short)161);
            // Command 161 carries 1 for mode 2 and 2 for any other mode, including a mode of 0
            // already raised to 1.
            if (mode == 2) {
                rd.type = 1;
            } else {
                rd.type = 2;
            }
            this.requests.addElement(rd);
            rd = new Message2((short)21);
            rd.sub = sub;
            rd.subType = 0;
            rd.type = mode;
            rd.nick = nick;
            rd.variant = 1;
            this.requests.addElement(rd);
            if (nick != null && MainCanvas.mode == 2) {
                rd = new Message2((short)21);
                rd.sub = sub;
                rd.subType = 0;
                rd.type = mode;
                rd.nick = nick;
                rd.variant = 0;
                rd.hidden = hidden;
                this.requests.addElement(rd);
            }
        } else if (MainCanvas.loginType == 2 && this.secondaryActive && type == 0) {
            Message2 rd = new Message2((short)21);
            rd.sub = sub;
            rd.subType = 0;
            rd.type = mode;
            rd.nick = nick;
            rd.variant = 0;
            rd.hidden = hidden;
            this.requests.addElement(rd);
            if (nick != null) {
                rd = new Message2((short)161);
                if (mode == 2) {
                    rd.type = 1;
                } else {
                    rd.type = 2;
                }
                this.requests.addElement(rd);
                rd = new Message2((short)21);
                rd.sub = sub;
                rd.subType = 0;
                rd.type = mode;
                rd.nick = nick;
                rd.variant = 1;
                this.requests.addElement(rd);
            }
        } else {
            Message2 rd = new Message2((short)21);
            rd.sub = sub;
            rd.subType = 0;
            rd.type = mode;
            rd.nick = nick;
            rd.variant = type;
            rd.hidden = hidden;
            this.requests.addElement(rd);
        }
        this.notifyWorker(true);
    }

    /**
     * A null target or the own login (compared lower-cased) leaves phone unset, so run sends
     * command 11 without key 7; clearContact relies on this.
     */
    public void sendRemoveContact(String from) {
        if (!this.isReady()) {
            return;
        }
        Message2 rd = new Message2((short)11);
        if (from != null && !from.toLowerCase().equals(this.login)) {
            rd.phone = from;
        }
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    public void clearContact() {
        this.sendRemoveContact(null);
    }

    /**
     * Queues command 12 with names, stamp and image. A lastName equal to the default one, ignoring
     * case, is left out; lastName must not be null.
     */
    public void sendMessage(String firstName, String lastName, Long dob, byte[] imgData) {
        if (!this.isReady()) {
            return;
        }
        Message2 rd = new Message2((short)12);
        rd.firstName = firstName;
        if (!lastName.toLowerCase().equals(Strings.getInstance().defaultLastName.toLowerCase())) {
            rd.lastName = lastName;
        }
        rd.stamp = dob;
        rd.data = imgData;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    /**
     * Queues command 12 with the bytes only; run sends them under key 23.
     */
    public void sendBinaryMessage(byte[] data, short what) {
        if (!this.isReady()) {
            return;
        }
        Message2 rd = new Message2((short)12);
        rd.data = data;
        rd.variant = what;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    public void sendText(String text, short imgLen) {
        if (!this.isReady()) {
            return;
        }
        Message2 rd = new Message2((short)12);
        rd.body = text;
        rd.variant = imgLen;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    /**
     * sendMenu and sendFormat queue commands 17 and 18 with name as detail and send subType under
     * 53 when it is non-zero.
     */
    public void sendMenu(String name, short subType) {
        if (!this.isReady()) {
            return;
        }
        Message2 rd = new Message2((short)17);
        rd.detail = name;
        rd.variant = subType;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    public void sendFormat(String name, short subType) {
        if (!this.isReady()) {
            return;
        }
        Message2 rd = new Message2((short)18);
        rd.detail = name;
        rd.variant = subType;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    /**
     * sendGetItem, sendSetItem and sendRemoveItem queue commands 15, 16 and 19 with name as phone
     * and password as detail; command 16 leaves out a null detail.
     */
    public void sendGetItem(String name, String password, short subType) {
        if (!this.isReady()) {
            return;
        }
        Message2 rd = new Message2((short)15);
        rd.phone = name;
        rd.detail = password;
        rd.variant = subType;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    public void sendSetItem(String name, String password, short subType) {
        if (!this.isReady()) {
            return;
        }
        Message2 rd = new Message2((short)16);
        rd.phone = name;
        rd.detail = password;
        rd.variant = subType;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    public void sendRemoveItem(String name, String password, short subType) {
        if (!this.isReady()) {
            return;
        }
        Message2 rd = new Message2((short)19);
        rd.phone = name;
        rd.detail = password;
        rd.variant = subType;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    /**
     * Queues command 54: token as phone, and key as first name, which is sent only when non-empty.
     */
    public void sendEditItem(String token, String key, short value) {
        if (!this.isReady()) {
            return;
        }
        Message2 rd = new Message2((short)54);
        rd.phone = token;
        rd.firstName = key;
        rd.variant = value;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    /**
     * Queues command 55: every address under 7 and phoneId as one byte under 62. addresses must be
     * non-null.
     */
    public void sendMultiRecipients(String[] addresses, short phoneId, byte clientType) {
        if (!this.isReady()) {
            return;
        }
        Message2 rd = new Message2((short)55);
        rd.phones = addresses;
        rd.slot = phoneId;
        rd.variant = clientType;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    /**
     * Stores password as secret and its encoded form in encryptedSecret for a later
     * applyEncryptedKey. It then queues command 25 with the encoded phone and the encoded secret.
     */
    public void sendEncryptedText(String phone, String password) {
        if (!this.isReady()) {
            return;
        }
        Message2 rd = new Message2((short)25);
        this.secret = password;
        this.encryptedSecret = StringByteEncoder.encode(this.sessionKey, this.secret);
        rd.cipher = StringByteEncoder.encode(this.sessionKey, phone);
        rd.secret = this.encryptedSecret;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    public void sendRequestInfo() {
        if (!this.isReady()) {
            return;
        }
        Message2 rd = new Message2((short)81);
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    /**
     * Commands 85 and 86 send only targetId under 100; commands 61, 62 and 87 below also send the
     * variant when non-zero, and 87 adds the reaction text.
     */
    public void sendCallStart(long targetId) {
        if (!this.isReady()) {
            return;
        }
        Message2 rd = new Message2((short)85);
        rd.targetId = targetId;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    public void sendCallEnd(long targetId) {
        if (!this.isReady()) {
            return;
        }
        Message2 rd = new Message2((short)86);
        rd.targetId = targetId;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    public void sendLikeState(long targetId, short variant) {
        if (!this.isReady()) {
            return;
        }
        Message2 rd = new Message2((short)61);
        rd.targetId = targetId;
        rd.variant = variant;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    public void sendDislikeState(long targetId, short variant) {
        if (!this.isReady()) {
            return;
        }
        Message2 rd = new Message2((short)62);
        rd.targetId = targetId;
        rd.variant = variant;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    public void sendReaction(long targetId, String reaction, short variant) {
        if (!this.isReady()) {
            return;
        }
        Message2 rd = new Message2((short)87);
        rd.targetId = targetId;
        rd.text = reaction;
        rd.variant = variant;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    /**
     * Commands 26 to 31 differ in which of groupId, recipients and text they fill. Recipients may
     * be null for 26 and 27, in which case run sends no key 7.
     */
    public void sendGroupList(String[] recipients, short variant) {
        if (!this.isReady()) {
            return;
        }
        Message2 rd = new Message2((short)26);
        rd.phones = recipients;
        rd.variant = variant;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    public void sendGroupMembers(long groupId, String[] recipients, short variant) {
        if (!this.isReady()) {
            return;
        }
        Message2 rd = new Message2((short)27);
        rd.groupId = groupId;
        rd.phones = recipients;
        rd.variant = variant;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    public void sendGroupRename(long groupId, String recipients, short variant) {
        if (!this.isReady()) {
            return;
        }
        Message2 rd = new Message2((short)28);
        rd.groupId = groupId;
        rd.phone = recipients;
        rd.variant = variant;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    public void sendGroupLeave(long groupId, String recipients, short variant) {
        if (!this.isReady()) {
            return;
        }
        Message2 rd = new Message2((short)29);
        rd.groupId = groupId;
        rd.phone = recipients;
        rd.variant = variant;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    public void sendGroupKick(long groupId, short variant) {
        if (!this.isReady()) {
            return;
        }
        Message2 rd = new Message2((short)30);
        rd.groupId = groupId;
        rd.variant = variant;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    public void sendGroupInvite(long groupId, String recipients, short variant) {
        if (!this.isReady()) {
            return;
        }
        Message2 rd = new Message2((short)31);
        rd.groupId = groupId;
        rd.text = recipients;
        rd.variant = variant;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    /**
     * Picks a label from the second character of name: 'P', 'S' or 'V' select the photo, sound or
     * video label, and anything else the media label. name needs at least two characters. The
     * composed text, with escape characters around the name and a link built from it, goes out as
     * command 31 through sendGroupInvite, with the first argument as groupId.
     */
    public void sendShareLink(long phone, String name, short variant) {
        if (!this.isReady()) {
            return;
        }
        String msg = "";
        msg = name.charAt(1) == 'P' ? Strings.getInstance().photoLabel : (name.charAt(1) == 'S' ? Strings.getInstance().soundLabel : (name.charAt(1) == 'V' ? Strings.getInstance().videoLabel : Strings.getInstance().mediaLabel));
        this.sendGroupInvite(phone, Strings.getInstance().justReceivedOneText + " " + msg + ". " + Strings.getInstance().clickAndSeeText + " #" + '\u001b' + name + "# " + "http://media.example/v=3.16/d=true/c=" + name, variant);
    }

    public void sendKeyValue(String name, String id, short variant) {
        if (!this.isReady()) {
            return;
        }
        Message2 rd = new Message2((short)20);
        rd.detail = name;
        rd.info = id;
        rd.variant = variant;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    public void sendGetContacts() {
        this.resumeIfIdle();
        Message2 rd = new Message2((short)100);
        this.requests.addElement(rd);
        this.notifyWorker(false);
    }

    public void sendPageRequest(long groupId, int pageNum) {
        Message2 rd = new Message2((short)101);
        rd.contactId = groupId;
        rd.index = pageNum;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    public void sendNotifyFlag(long flag) {
        Message2 rd = new Message2((short)102);
        rd.nonce = flag;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    /**
     * Same label choice by the second character, checked in the order 'V', 'P', 'S'. Flags 1 sends
     * formatted text through sendSms, which then goes per recipient or as a carrier SMS; other
     * flags queue command 39 with the recipients and the contact as body.
     */
    public void sendShareMessage(String[] phones, String contact, short flags) {
        if (!this.isReady()) {
            return;
        }
        String msg = "";
        msg = contact.charAt(1) == 'V' ? Strings.getInstance().videoLabel : (contact.charAt(1) == 'P' ? Strings.getInstance().photoLabel : (contact.charAt(1) == 'S' ? Strings.getInstance().soundLabel : Strings.getInstance().mediaLabel));
        if (flags == 1) {
            this.sendSms(phones, "\u001b[1m" + this.phoneNumber + '\u001b' + "[x1m" + Strings.getInstance().sendsOneText + msg + Strings.getInstance().byOlaChatText + '\u001b' + contact + "# " + "http://media.example/v=3.16/d=true/c=" + contact, flags);
        } else {
            Message2 rd = new Message2((short)39);
            rd.phones = phones;
            rd.body = contact;
            rd.variant = flags;
            this.requests.addElement(rd);
            this.notifyWorker(true);
        }
    }

    /**
     * Like sendShareMessage, except that other flags also go through sendSms, as one command 14
     * with flags 0 and the same text that sendShareLink builds.
     */
    public void sendShareMessageAll(String[] phones, String contact, short flags) {
        if (!this.isReady()) {
            return;
        }
        String msg = "";
        msg = contact.charAt(1) == 'V' ? Strings.getInstance().videoLabel : (contact.charAt(1) == 'P' ? Strings.getInstance().photoLabel : (contact.charAt(1) == 'S' ? Strings.getInstance().soundLabel : Strings.getInstance().mediaLabel));
        if (flags == 1) {
            this.sendSms(phones, "\u001b[1m" + this.phoneNumber + '\u001b' + "[x1m" + Strings.getInstance().sendsOneText + msg + Strings.getInstance().byOlaChatText + '\u001b' + contact + "# " + "http://media.example/v=3.16/d=true/c=" + contact, flags);
        } else {
            this.sendSms(phones, Strings.getInstance().justReceivedOneText + " " + msg + ". " + Strings.getInstance().clickAndSeeText + " #" + '\u001b' + contact + "# " + "http://media.example/v=3.16/d=true/c=" + contact, (short)0);
        }
    }

    /**
     * Queues command 24; run sends no packet for an id of 0.
     */
    public void sendDeleteById(long id) {
        if (!this.isReady()) {
            return;
        }
        Message2 rd = new Message2((short)24);
        rd.msgId = id;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    /**
     * A location whose seventh character is '3' goes to requestDownload as secure, with selection.
     * Otherwise, while AppConfig.rememberMe marks a transfer in progress, a dialog offers cancel
     * (ReloadAction5) or OK (RenameAction for this location). With no transfer running, the
     * transfer state is reset and command 114 is queued with the location.
     */
    public void sendDownloadRequest(String location) {
        if (location.length() > 6 && location.charAt(6) == '3') {
            this.requestDownload(location, true, true);
        } else if (AppConfig.rememberMe) {
            MainCanvas.closeDialog();
            String[] opts = new String[]{Strings.getInstance().cancelLabel, Strings.getInstance().okLabel};
            Task[] action = new Task[]{new ReloadAction5(this), new RenameAction(this, location)};
            MainCanvas.showDialog(Strings.getInstance().abortTransferQuestion, opts, action, 1);
        } else {
            this.beginTransfer(location);
            Message2 rd = new Message2((short)114);
            rd.body = location;
            this.requests.addElement(rd);
            this.notifyWorker(true);
        }
    }

    public void startDownload() {
        this.sendDownloadChunk(0);
    }

    /**
     * Counts the chunk just received and queues command 114 for seq chunkIndex + 1; startDownload
     * passes 0 and so asks for seq 1.
     */
    void sendDownloadChunk(int chunkIndex) {
        this.advanceDownloadCount(chunkIndex);
        Message2 rd = new Message2((short)114);
        this.sendSeq = chunkIndex + 1;
        rd.seq = this.sendSeq;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    /**
     * Resets the shared transfer fields and download counters and reports zero progress. It closes
     * any menu first, even when isReady then stops it. The location stored in AppConfig.password
     * is what run's cached-reply path for command 114 reports.
     */
    private void beginTransfer(String location) {
        MainCanvas.hideMenu();
        if (!this.isReady()) {
            return;
        }
        AppConfig.hasUpdate = false;
        AppConfig.connected = false;
        AppConfig.busy = false;
        AppConfig.rememberMe = true;
        AppConfig.logoBytes = null;
        AppConfig.password = location;
        AppConfig.lastUpdateTime = 0L;
        AppConfig.pageSize = 0;
        AppConfig.itemCount = 0;
        this.receivedChunks = 0;
        this.downloading = true;
        this.sendSeq = 0;
        if (this.listener != null) {
            this.listener.sendFourInts(this.receivedChunks, 50, AppConfig.pageSize, AppConfig.itemCount);
        }
    }

    /**
     * While a transfer runs, a dialog asks whether to abort it. Otherwise the transfer state is
     * reset, location keeps its case when selection is set and is lower-cased when not, and
     * command 94 is queued. secure is forced on for any target other than the own login, so run's
     * cache shortcut applies only to the own login with secure false.
     */
    public void requestDownload(String location, boolean secure, boolean selection) {
        if (AppConfig.rememberMe) {
            MainCanvas.closeDialog();
            String[] opts = new String[]{Strings.getInstance().cancelLabel, Strings.getInstance().okLabel};
            Task[] action = new Task[]{new RefreshAction2(this), new SelectAction(this, location, selection, secure)};
            MainCanvas.showDialog(Strings.getInstance().abortTransferQuestion, opts, action, 1);
        } else {
            this.beginTransfer(location);
            if (selection) {
                AppConfig.userName = location;
            } else {
                AppConfig.userName = location.toLowerCase();
            }
            Message2 rd = new Message2((short)94);
            rd.phone = AppConfig.userName;
            if (AppConfig.userName == null || !AppConfig.userName.equals(this.login)) {
                rd.secure = true;
            } else {
                rd.secure = secure;
            }
            rd.lazy = selection;
            this.requests.addElement(rd);
            this.notifyWorker(true);
        }
    }

    public void requestDownloadPlain(String phone) {
        this.requestDownload(phone, false, false);
    }

    /**
     * Only while downloading: counts one more chunk, reports progress, and paces as
     * requestPageRetry does. On every ninth counted chunk with a retryCount above 0, the caller
     * sleeps 1000 ms if the previous mark is at most a second old. Example: an 18th chunk arriving
     * 500 ms after the ninth-chunk mark sleeps.
     */
    private void advanceDownloadCount(int retryCount) {
        if (this.downloading == false) {
            return;
        }
        ++this.receivedChunks;
        if (this.listener != null) {
            this.listener.sendFourInts(this.receivedChunks, this.expectedChunks, AppConfig.pageSize, AppConfig.itemCount);
        }
        if (retryCount > 0) {
            if (this.receivedChunks % 9 == 0) {
                if (System.currentTimeMillis() - this.lastDownloadTime <= 1000) {
                    try {
                        Thread.sleep(1000);
                    }
                    catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                this.lastDownloadTime = System.currentTimeMillis();
            }
        } else {
            this.lastDownloadTime = System.currentTimeMillis();
        }
    }

    /**
     * Continuation of a command 94 download: seq is retryCount + 1 and there is no phone, so run
     * encodes it under key 214.
     */
    void sendDownloadNext(int retryCount) {
        this.advanceDownloadCount(retryCount);
        Message2 rd = new Message2((short)94);
        this.sendSeq = retryCount + 1;
        rd.seq = this.sendSeq;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    /**
     * Photo, audio and video uploads use media types 9, 13 and 10; the private variants differ
     * only in marking the header ephemeral.
     */
    public void uploadPhoto(byte[] data, boolean lazy) {
        if (!this.isReady()) {
            return;
        }
        this.startUpload(data, (short)9, false, lazy);
    }

    public void uploadAudio(byte[] data, boolean lazy) {
        if (!this.isReady()) {
            return;
        }
        this.startUpload(data, (short)13, false, lazy);
    }

    public void uploadVideo(byte[] data, boolean lazy) {
        if (!this.isReady()) {
            return;
        }
        this.startUpload(data, (short)10, false, lazy);
    }

    public void uploadPhotoPrivate(byte[] data, boolean lazy) {
        if (!this.isReady()) {
            return;
        }
        this.startUpload(data, (short)9, true, lazy);
    }

    public void uploadAudioPrivate(byte[] data, boolean lazy) {
        if (!this.isReady()) {
            return;
        }
        this.startUpload(data, (short)13, true, lazy);
    }

    public void uploadVideoPrivate(byte[] data, boolean lazy) {
        if (!this.isReady()) {
            return;
        }
        this.startUpload(data, (short)10, true, lazy);
    }

    // Uploads are split into 4096-byte chunks
    void startUpload(byte[] data, short mediaType, boolean secure, boolean lazy) {
        // While a transfer is already running, a dialog asks whether to abort it, and every
        // argument is passed to UploadAction2 for the OK choice. A lazy upload is refused with a
        // message when AppConfig.message is among recentNumbers.
        if (AppConfig.rememberMe) {
            MainCanvas.closeDialog();
            String[] options = new String[]{Strings.getInstance().cancelLabel, Strings.getInstance().okLabel};
            Task[] action = new Task[]{new RedrawAction(this), new UploadAction2(this, lazy, data, mediaType, secure)};
            MainCanvas.showDialog(Strings.getInstance().abortTransferQuestion, options, action, 1);
        } else {
            if (lazy && this.isBlocked()) {
                MainCanvas.closeDialog();
                MainCanvas.showMessage(Strings.getInstance().phoneLockedUntilText);
                return;
            }
            MainCanvas.hideMenu();
            if (data == null) {
                return;
            }
            AppConfig.rememberMe = true;
            this.uploading = true;
            AppConfig.uploadData = data;
            AppConfig.pageSize = 0;
            AppConfig.itemCount = data.length;
            // Example: 10000 bytes give 2 full chunks plus 1808 bytes, so chunkCount is 3; an
            // empty array gives 0, which is raised to 1.
            this.chunkCount = AppConfig.uploadData.length / 4096;
            if (AppConfig.uploadData.length % 4096 > 0) {
                ++this.chunkCount;
            }
            if (this.chunkCount <= 0) {
                this.chunkCount = 1;
            }
            this.chunksSent = 0;
            Message2 rd = new Message2((short)113);
            // The header's seq is the chunk count, not an index; run writes it under key 213.
            rd.seq = this.chunkCount;
            rd.chunkMode = 1;
            rd.tier = mediaType;
            rd.totalBytes = data.length;
            if (lazy) {
                rd.flagA = 1;
            } else {
                rd.flagA = 0;
            }
            rd.ephemeral = secure;
            this.requests.addElement(rd);
            this.notifyWorker(true);
        }
    }

    /**
     * Queues data chunk chunkIndex, with the same pause on every ninth index, after clamping the
     * index into 0..chunkCount-1. Example for 10000 bytes: index 1 sends bytes 4096 to 8191, and
     * index 2 sends the last 1808 from offset 8192 and releases uploadData.
     */
    void sendUploadChunk(int chunkIndex) {
        if (!this.uploading) {
            return;
        }
        long now = System.currentTimeMillis();
        if (chunkIndex > 0) {
            if (chunkIndex % 9 == 0) {
                if (now - this.lastChunkTime <= 1000) {
                    try {
                        Thread.sleep(1000);
                    }
                    catch (Throwable throwable) {
                        // empty catch block
                    }
                }
                this.lastChunkTime = System.currentTimeMillis();
            }
        } else {
            this.lastChunkTime = System.currentTimeMillis();
        }
        if (chunkIndex >= this.chunkCount) {
            chunkIndex = this.chunkCount - 1;
        } else if (chunkIndex < 0) {
            chunkIndex = 0;
        }
        Message2 rd = new Message2((short)113);
        rd.seq = chunkIndex;
        rd.chunkMode = 2;
        // AppConfig.pageSize holds this chunk's byte offset and is also the sent-bytes figure in
        // the progress report.
        AppConfig.pageSize = chunkIndex * 4096;
        if (chunkIndex >= this.chunkCount - 1) {
            rd.appendData(AppConfig.uploadData, AppConfig.pageSize, AppConfig.uploadData.length - AppConfig.pageSize);
            AppConfig.uploadData = null;
        } else {
            rd.appendData(AppConfig.uploadData, AppConfig.pageSize, 4096);
        }
        this.requests.addElement(rd);
        ++this.chunksSent;
        if (this.listener != null) {
            this.listener.sendFourInts(this.chunksSent, this.chunkCount, AppConfig.pageSize, AppConfig.itemCount);
        }
        this.notifyWorker(true);
    }

    /**
     * True when AppConfig.message matches any recentNumbers entry, ignoring case. False when
     * either is null or no entry matches.
     */
    private boolean isBlocked() {
        if (this.recentNumbers != null && AppConfig.message != null) {
            int size = this.recentNumbers.count();
            for (int i = 0; i < size; ++i) {
                if (((String)this.recentNumbers.get(i)).toLowerCase().equals(AppConfig.message.toLowerCase())) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Appends to recentNumbers, removing the oldest entry once 50 are held. Null values are
     * ignored; duplicates are kept.
     */
    void rememberRecent(String message) {
        if (message == null) {
            return;
        }
        if (this.recentNumbers != null) {
            if (this.recentNumbers.count() >= 50) {
                this.recentNumbers.removeAt(0);
            }
            this.recentNumbers.add(message);
        }
    }

    /**
     * Ends an upload by clearing the in-transfer flag, the data, the byte counters and
     * AppConfig.message. clearDownloadState does the same for downloads, and resetTransferCounters
     * zeroes the counters of both without touching the flags.
     */
    public void clearUploadState() {
        AppConfig.rememberMe = false;
        this.uploading = false;
        AppConfig.uploadData = null;
        AppConfig.pageSize = 0;
        AppConfig.itemCount = 0;
        AppConfig.message = null;
    }

    public void clearDownloadState() {
        AppConfig.rememberMe = false;
        this.downloading = false;
        AppConfig.logoBytes = null;
        AppConfig.pageSize = 0;
        AppConfig.itemCount = 0;
    }

    void resetTransferCounters() {
        AppConfig.uploadData = null;
        this.chunkCount = 0;
        this.chunksSent = 0;
        this.expectedChunks = 0;
        this.receivedChunks = 0;
        AppConfig.logoBytes = null;
        AppConfig.pageSize = 0;
        AppConfig.itemCount = 0;
    }

    public void sendAmountRequest(long targetId, int pageNum) {
        if (!this.isReady()) {
            return;
        }
        Message2 rd = new Message2((short)23);
        rd.contactId = targetId;
        rd.index = pageNum;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    public void sendStop() {
        if (!this.isReady()) {
            return;
        }
        Message2 rd = new Message2((short)67);
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    /**
     * Records a navigation step and requests it with command 103; nothing happens outside state 4.
     * page true skips the history; otherwise the oldest of 30 entries is dropped first. A positive
     * variant stamps both the entry and the request with AppConfig.lastSyncTime; the entry is
     * already in the list, so the stamp reaches it there.
     */
    public void addHistory(String chat, int variant, boolean page) {
        if (!this.isReady()) {
            return;
        }
        HistoryEntry2 he = new HistoryEntry2();
        he.text = chat;
        he.stamp = 0L;
        if (!page) {
            if (this.history.count() >= 30) {
                this.history.removeAt(0);
            }
            this.history.add(he);
        }
        Message2 rd = new Message2((short)103);
        rd.phone = chat;
        if (variant > 0) {
            he.stamp = AppConfig.lastSyncTime;
            rd.timeMark = AppConfig.lastSyncTime;
        }
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    /**
     * Same as addHistory with no target, so command 103 goes out without key 7.
     */
    public void goBack(int variant, boolean page) {
        this.addHistory(null, variant, page);
    }

    private void sendTextWithFlag(String phone, short variant, String text) {
        if (!this.isReady()) {
            return;
        }
        Message2 rd = new Message2((short)104);
        rd.phone = phone;
        rd.status = variant;
        rd.text = text;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    public void sendTextLocal(String phone, String text) {
        this.sendTextWithFlag(phone, (short)1, text);
    }

    public void sendTextLocal(String from) {
        this.sendTextWithFlag(from, (short)0, null);
        if (this.listener != null) {
            this.listener.requestNameShortD(from, (short)0);
        }
    }

    public void fetch(String from) {
        if (!this.isReady()) {
            return;
        }
        Message2 rd = new Message2((short)105);
        rd.phone = from;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    /**
     * Queues command 106 with title and URL. With a secondary login of type 2 active, it also
     * queues a text-key 21 with the title as nick. sendMessageOf does the same with a time mark
     * instead of a URL.
     */
    public void sendPair(String title, String url) {
        if (!this.isReady()) {
            return;
        }
        Message2 rd = new Message2((short)106);
        rd.text = title;
        rd.body = url;
        this.requests.addElement(rd);
        if (this.secondaryActive && MainCanvas.loginType == 2) {
            rd = new Message2((short)21);
            rd.subType = 0;
            rd.nick = title;
            rd.variant = 1;
            this.requests.addElement(rd);
        }
        this.notifyWorker(true);
    }

    /**
     * Queues command 111 with the value under key 72.
     */
    public void sendPayCode(long op2) {
        if (!this.isReady()) {
            return;
        }
        Message2 rd = new Message2((short)111);
        rd.timeMark = op2;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    public void sendMessageOf(String message, long timeMark) {
        if (!this.isReady()) {
            return;
        }
        Message2 rd = new Message2((short)106);
        rd.text = message;
        rd.timeMark = timeMark;
        this.requests.addElement(rd);
        if (this.secondaryActive && MainCanvas.loginType == 2) {
            rd = new Message2((short)21);
            rd.subType = 0;
            rd.nick = message;
            rd.variant = 1;
            this.requests.addElement(rd);
        }
        this.notifyWorker(true);
    }

    /**
     * setFlagRead to setFlagLocked each queue command 109 whose extraBytes are the low byte of
     * flags followed by a fixed code, 1 to 7, for the method. Example: setFlagMuted(x, 1) gives
     * {1, 3}.
     */
    public void setFlagRead(String from, short flags) {
        if (!this.isReady()) {
            return;
        }
        Message2 rd = new Message2((short)109);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        rd.phone = from;
        o.write(flags);
        o.write(1);
        rd.extraBytes = o.toByteArray();
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    public void setFlagHidden(String from, short flags) {
        if (!this.isReady()) {
            return;
        }
        Message2 rd = new Message2((short)109);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        rd.phone = from;
        o.write(flags);
        o.write(2);
        rd.extraBytes = o.toByteArray();
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    public void setFlagMuted(String from, short flags) {
        if (!this.isReady()) {
            return;
        }
        Message2 rd = new Message2((short)109);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        rd.phone = from;
        o.write(flags);
        o.write(3);
        rd.extraBytes = o.toByteArray();
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    public void setFlagPinned(String from, short flags) {
        if (!this.isReady()) {
            return;
        }
        Message2 rd = new Message2((short)109);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        rd.phone = from;
        o.write(flags);
        o.write(4);
        rd.extraBytes = o.toByteArray();
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    public void setFlagArchived(String from, short flags) {
        if (!this.isReady()) {
            return;
        }
        Message2 rd = new Message2((short)109);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        rd.phone = from;
        o.write(flags);
        o.write(5);
        rd.extraBytes = o.toByteArray();
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    public void setFlagStarred(String from, short flags) {
        if (!this.isReady()) {
            return;
        }
        Message2 rd = new Message2((short)109);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        rd.phone = from;
        o.write(flags);
        o.write(6);
        rd.extraBytes = o.toByteArray();
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    public void setFlagLocked(String from, short flags) {
        if (!this.isReady()) {
            return;
        }
        Message2 rd = new Message2((short)109);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        rd.phone = from;
        o.write(flags);
        o.write(7);
        rd.extraBytes = o.toByteArray();
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    /**
     * extraBytes start with the low byte of start. Next come 8, end[0] and end[1] when end is
     * given, or 9 alone when it is not. step[0] and step[1] follow, each short encoded by
     * PhoneUtils.shortToBytes. step must hold two values, and end two when present.
     */
    public void sendRange(String phones, short start, int[] end, int[] step) {
        if (!this.isReady()) {
            return;
        }
        Message2 rd = new Message2((short)109);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        rd.phone = phones;
        o.write(start);
        if (end != null) {
            o.write(8);
            byte[] startBytes = PhoneUtils.shortToBytes((short)end[0]);
            o.write(startBytes, 0, startBytes.length);
            byte[] endBytes = PhoneUtils.shortToBytes((short)end[1]);
            o.write(endBytes, 0, endBytes.length);
        } else {
            o.write(9);
        }
        byte[] row = PhoneUtils.shortToBytes((short)step[0]);
        o.write(row, 0, row.length);
        byte[] col = PhoneUtils.shortToBytes((short)step[1]);
        o.write(col, 0, col.length);
        rd.extraBytes = o.toByteArray();
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    /**
     * Sends MainCanvas.lastNote again as a text-key 21 for a secondary login of type 2; a null or
     * empty note sends nothing. There is no isReady check.
     */
    void sendSavedSignature() {
        if (MainCanvas.loginType == 2 && MainCanvas.lastNote != null && MainCanvas.lastNote.length() > 0) {
            Message2 rd = new Message2((short)21);
            rd.subType = 0;
            rd.nick = MainCanvas.lastNote;
            rd.variant = 1;
            this.requests.addElement(rd);
            this.notifyWorker(true);
        }
    }

    /**
     * Drops the newest entry and requests the one before it, with its stamp. With one entry or
     * none it sends a request with no target and leaves a single entry in place.
     */
    public void goBackHistory() {
        if (this.history.count() > 1) {
            this.history.removeAt(this.history.count() - 1);
            HistoryEntry2 hi = (HistoryEntry2)this.history.peekLast();
            this.sendHistoryEntry(hi.text, hi.stamp);
        } else {
            this.sendHistoryEntry(null, 0L);
        }
    }

    private void sendHistoryEntry(String phone, long id) {
        if (!this.isReady()) {
            return;
        }
        Message2 rd = new Message2((short)103);
        rd.phone = phone;
        rd.timeMark = id;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    public void clearRecent() {
        this.sendOpenUrl(null);
    }

    /**
     * Clears the pending text, records url in AppConfig.statusText, which tryCreateBookmark uses
     * as a new record's title, then queues command 116. clearRecent passes null.
     */
    public void sendOpenUrl(String url) {
        if (!this.isReady()) {
            return;
        }
        AppConfig.pendingText = null;
        AppConfig.statusText = url;
        Message2 rd = new Message2((short)116);
        rd.urlText = url;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    /**
     * Zeroes the time of the first record whose title equals url, or of the first untitled record
     * for a null url, so tryOpenBookmark treats it as expired and removes it next time. Errors are
     * swallowed.
     */
    public void dismissBookmark(String url) {
        try {
            if (AppConfig.screen == null) {
                return;
            }
            for (int i = 0; i < AppConfig.screen.count(); ++i) {
                KeyValueRecord r = (KeyValueRecord)AppConfig.screen.get(i);
                if (url != null && r.getTitle() != null && url.equals(r.getTitle())) {
                    r.setTime(0L);
                    return;
                }
                if (url == null && r.getTitle() == null) {
                    r.setTime(0L);
                    return;
                }
            }
            return;
        }
        catch (Throwable e) {
            // empty catch block
        }
    }

    // Cached results expire after 20 minutes
    private boolean tryOpenBookmark(String url) {
        try {
            if (AppConfig.screen == null) {
                return false;
            }
            for (int i = 0; i < AppConfig.screen.count(); ++i) {
                KeyValueRecord r = (KeyValueRecord)AppConfig.screen.get(i);
                if (url != null && r.getTitle() != null && url.equals(r.getTitle())) {
                    // An expired match is removed. A live match is moved to the end, so index 0
                    // holds the least recently used record for tryCreateBookmark to evict. Its
                    // stored keys and values are then delivered according to its kind: 0, 1 and
                    // any other value select one of three listener methods.
                    if (r.getTime() + 1200000L < System.currentTimeMillis()) {
                        AppConfig.screen.removeAt(i);
                        continue;
                    }
                    AppConfig.screen.removeAt(i);
                    AppConfig.screen.add(r);
                    if (this.listener != null) {
                        switch (r.getKind()) {
                            case 0: {
                                this.listener.sendStringArrays(r.getKeys(), r.getValues());
                                return true;
                            }
                            case 1: {
                                this.listener.requestStringArrays(r.getKeys(), r.getValues());
                                return true;
                            }
                            default: {
                                this.listener.sendStringArraysC(r.getKeys(), r.getValues());
                                return true;
                            }
                        }
                    }
                    continue;
                }
                // The same handling applies to a null url matched against an untitled record; a
                // titled record with a null url, or the reverse, is skipped.
                if (url != null || r.getTitle() != null) continue;
                if (r.getTime() + 1200000L < System.currentTimeMillis()) {
                    AppConfig.screen.removeAt(i);
                    continue;
                }
                AppConfig.screen.removeAt(i);
                AppConfig.screen.add(r);
                if (this.listener != null) {
                    switch (r.getKind()) {
                        case 0: {
                            this.listener.sendStringArrays(r.getKeys(), r.getValues());
                            return true;
                        }
                        case 1: {
                            this.listener.requestStringArrays(r.getKeys(), r.getValues());
                            return true;
                        }
                        default: {
                            this.listener.sendStringArraysC(r.getKeys(), r.getValues());
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        catch (Throwable e) {
            // empty catch block
        }
        return false;
    }

    /**
     * Only the link "bookmark" is served locally. The key and value lists from
     * SettingsStore.loadPairs are stored as a kind 2 record titled with AppConfig.statusText,
     * evicting the oldest when five are held, and are sent to the listener. A first
     * sendOpenUrl("bookmark") creates the record, and a second within 20 minutes is answered by
     * tryOpenBookmark. Without a listener, or on any exception, it returns false, so run also
     * sends the request.
     */
    private boolean tryCreateBookmark(String link) {
        try {
            if (link == null || !link.equals("bookmark")) {
                return false;
            }
            KeyValueRecord qrp = SettingsStore.getInstance().loadPairs();
            if (AppConfig.screen == null) {
                AppConfig.screen = new StringList(5);
            }
            if (AppConfig.screen.count() >= 5) {
                AppConfig.screen.removeAt(0);
            }
            KeyValueRecord r = new KeyValueRecord();
            r.setKind((byte)2);
            r.setKeys(qrp.getKeys());
            r.setValues(qrp.getValues());
            r.setTitle(AppConfig.statusText);
            r.setTime(System.currentTimeMillis());
            AppConfig.screen.add(r);
            if (this.listener == null) {
                return false;
            }
            this.listener.sendStringArraysC(qrp.getKeys(), qrp.getValues());
            return true;
        }
        catch (Throwable e) {
            return false;
        }
    }

    /**
     * sendSaveNote and sendDeleteNote queue command 121 with the body, using type 0 and type 1
     * respectively.
     */
    public void sendSaveNote(String body) {
        if (this.isAllowed(body)) {
            Message2 rd = new Message2((short)121);
            rd.body = body;
            rd.type = 0;
            this.requests.addElement(rd);
            this.notifyWorker(true);
        }
    }

    public void sendDeleteNote(String body) {
        if (this.isAllowed(body)) {
            Message2 rd = new Message2((short)121);
            rd.body = body;
            rd.type = 1;
            this.requests.addElement(rd);
            this.notifyWorker(true);
        }
    }

    private boolean isAllowed(String phone) {
        return true;
    }

    /**
     * sendLaunch, sendDialAgain and sendMeta queue command 122 with actions 0, 1 and 2, which
     * decide the fields run writes; none of them checks isReady.
     */
    public void sendLaunch(String phone) {
        Message2 rd = new Message2((short)122);
        rd.action = 0;
        rd.phone = phone;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    public void sendDialAgain(String phone) {
        Message2 rd = new Message2((short)122);
        rd.action = 1;
        rd.body = phone;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    public void sendMeta(String phone, String metadata) {
        Message2 rd = new Message2((short)122);
        rd.action = 2;
        rd.phone = phone;
        rd.nick = metadata;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    public void sendFetchProfile() {
        if (!this.isReady()) {
            return;
        }
        Message2 rd = new Message2((short)37);
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    public void sendPhotoBlock(long targetId, int pageNum) {
        if (!this.isReady()) {
            return;
        }
        Message2 rd = new Message2((short)40);
        rd.contactId = targetId;
        rd.index = pageNum;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    /**
     * Resets the transfer state for a lookup of id and queues command 93 with it; continuations
     * come from sendLookupNext.
     */
    public void sendLookupById(long id) {
        this.beginLookup(id);
        Message2 rd = new Message2((short)93);
        rd.msgId = id;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    /**
     * Like beginTransfer, but stores id in AppConfig.lastUpdateTime, the value run uses as mediaId
     * for cached entries, and clears AppConfig.password.
     */
    private void beginLookup(long id) {
        MainCanvas.hideMenu();
        if (!this.isReady()) {
            return;
        }
        AppConfig.hasUpdate = false;
        AppConfig.connected = false;
        AppConfig.busy = false;
        AppConfig.rememberMe = true;
        AppConfig.logoBytes = null;
        AppConfig.lastUpdateTime = id;
        AppConfig.password = null;
        AppConfig.pageSize = 0;
        AppConfig.itemCount = 0;
        this.receivedChunks = 0;
        this.downloading = true;
        this.sendSeq = 0;
        if (this.listener != null) {
            this.listener.sendFourInts(this.receivedChunks, 50, AppConfig.pageSize, AppConfig.itemCount);
        }
    }

    /**
     * Queues the next lookup continuation, seq retryCount + 1, counted and paced by
     * advanceDownloadCount.
     */
    void sendLookupNext(int retryCount) {
        this.advanceDownloadCount(retryCount);
        Message2 rd = new Message2((short)93);
        this.sendSeq = retryCount + 1;
        rd.seq = this.sendSeq;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    public void sendCloseWithId(long id) {
        this.sendNotifyRecord(null, id);
    }

    public void sendContactNotify(String phone, long id) {
        this.sendNotifyRecord(phone, id);
    }

    /**
     * Command 46 sends the id under 15, and the phone under 7 only when it is not null;
     * sendCloseWithId passes null.
     */
    private void sendNotifyRecord(String phone, long id) {
        Message2 rd = new Message2((short)46);
        rd.phone = phone;
        rd.msgId = id;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    public void sendLikeId(long id) {
        Message2 rd = new Message2((short)43);
        rd.msgId = id;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    public void sendCancel() {
        Message2 rd = new Message2((short)47);
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    /**
     * A null ids array does nothing. Otherwise the own cached media is removed and the profile
     * refreshed before command 45 pairs each id with its byte from phones.
     */
    public void sendBlockList(long[] ids, byte[] phones) {
        if (ids == null) {
            return;
        }
        MediaRecordCache.getInstance().remove(this.login);
        MainCanvas.refreshProfile();
        Message2 rd = new Message2((short)45);
        rd.ids = ids;
        rd.extraSets = phones;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    /**
     * Shows a confirmation whose first option, OK, runs DeleteAction2 with the token; the second
     * cancels.
     */
    public void showAlertWith(String token) {
        Task[] actions = new Task[]{new DeleteAction2(this, token), MainCanvas.cancelAction};
        String[] options = new String[]{Strings.getInstance().okLabel, Strings.getInstance().cancelLabel};
        MainCanvas.showDialog(Strings.getInstance().showupAvatarFeeQuestion + " " + "5,000" + " " + " Ken", options, actions, 1);
    }

    /**
     * Command 123 carries the phone, the tag under 17, and imgUrl encoded with sessionKey under
     * 43.
     */
    public void sendSticker(String phone, String imgUrl, long tag) {
        byte[] cipher = StringByteEncoder.encode(this.sessionKey, imgUrl);
        Message2 rd = new Message2((short)123);
        rd.phone = phone;
        rd.count = tag;
        rd.cipher = cipher;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    public void sendSync() {
        Message2 rd = new Message2((short)8);
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    public void checkUpdates() {
        Message2 rd = new Message2((short)68);
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    /**
     * Keeps the built command 69 so resendPending can queue that same object again; before the
     * first queuePending, resendPending queues nothing.
     */
    public void queuePending(String title, boolean resend) {
        this.pendingPush = new Message2((short)69);
        this.pendingPush.title = title;
        this.pendingPush.resend = resend;
        this.requests.addElement(this.pendingPush);
        this.notifyWorker(true);
    }

    public void resendPending() {
        if (this.pendingPush != null) {
            this.requests.addElement(this.pendingPush);
            this.notifyWorker(true);
        }
    }

    /**
     * A null note does nothing. Otherwise the note is kept for sendReport and queued, encoded, as
     * command 72.
     */
    public void sendSignedNote(String phone, String note) {
        if (note == null) {
            return;
        }
        this.secretText = note;
        Message2 rd = new Message2((short)72);
        rd.cipher = StringByteEncoder.encode(this.sessionKey, this.secretText);
        rd.phone = phone;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    public void sendBlock(String phone) {
        this.sendBlockFlag(phone, true);
    }

    public void sendUnblock(String phone) {
        this.sendBlockFlag(phone, false);
    }

    /**
     * Command 73 carries the block flag and the phone; there is no isReady check.
     */
    private void sendBlockFlag(String phone, boolean block) {
        Message2 rd = new Message2((short)73);
        rd.enable = block;
        rd.phone = phone;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    /**
     * Command 74 reuses the note stored by sendSignedNote, encoded with the current sessionKey.
     */
    public void sendReport(String phone) {
        Message2 rd = new Message2((short)74);
        rd.phone = phone;
        rd.cipher = StringByteEncoder.encode(this.sessionKey, this.secretText);
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    public void setCacheKey(long cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void sendSyncLog() {
        Message2 rd = new Message2((short)124);
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    public void sendItemLevel(String token, int key, short value) {
        Message2 rd = new Message2((short)125);
        rd.phone = token;
        rd.seq = key;
        rd.sub = value;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    // cmd 255 {205 item code, 7 recipient}: the request run() encodes from itemCode and phones
    public void sendItem(String phone, int itemCode) {
        Message2 rd = new Message2((short)255);
        rd.phones = new String[]{phone};
        rd.itemCode = itemCode;
        this.requests.addElement(rd);
        this.notifyWorker(true);
    }

    /**
     * Repeats the static initialiser: a fresh lock and no instance, so the next getInstance builds
     * a new session.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("uu");
        instance = null;
        lock = new Object();
    }

    /**
     * Drops the instance and the lock. Until staticClinitSuperClone runs, synchronizing on lock
     * throws NullPointerException, which the notifying methods here catch and ignore.
     */
    public static void staticSuperCleaningRoutine() {
        instance = null;
        lock = null;
    }
}
