/*
 * Sends one text message on its own thread; after a successful send it runs the success task, and
 * on any failure it runs the failure task, or shows an alert when there is none. The connection is
 * closed afterwards on both paths.
 */
package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Alert;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import calrarel.CalraRel;

public class SmsSender implements Runnable {

    private String phoneNumber;
    private String text;
    private Task onSuccess;
    private Task onFailure;

    /**
     * With this constructor onFailure stays null, so failures show the alert.
     */
    public SmsSender(  String text, String aTophoneNumber, Task success)
    {
        this.text = text;
        this.phoneNumber = aTophoneNumber;
        this.onSuccess = success;
    }

    public SmsSender(  String text, String aTophoneNumber, Task success, Task failure)
    {
        this.text = text;
        this.phoneNumber = aTophoneNumber;
        this.onSuccess = success;
        this.onFailure = failure;
    }


    /**
     * Opening and sending can block, so run is done on a new thread rather than the caller's.
     */
    public void start2()
    {
        (new Thread(this)).start();
    }

    public void run()
    {
        String transport = "sms://" + phoneNumber;

        MessageConnection messageConnection = null;
        try
        {

            messageConnection = (MessageConnection)Connector.open(transport);

            TextMessage textmsg = (TextMessage) messageConnection.newMessage(MessageConnection.TEXT_MESSAGE);

            textmsg.setAddress(transport);
            
            String sms = ChatUtil.underscoreToDash(this.text);
            CalraRel.out.println("SMS Content: " + sms);
            textmsg.setPayloadText(sms);

            messageConnection.send(textmsg);
            // The task runs on the sender thread, before the connection is closed.
            if (onSuccess != null)
            {
                onSuccess.run();
            }
        }
        catch(Throwable t)
        {
            if (onFailure != null)
            {
                onFailure.run();
            }
            else
            {
                MainCanvas.prepareForAlert();
                OlaMEMIDlet.display.setCurrent(new Alert(Strings.getInstance().cannotSendSmsError));
            }
        }
        if(messageConnection != null)
            try
            {
                messageConnection.close();
            }
            catch(Throwable t)
            {}
        
    }
}
