/*
 * Stand-in for the IM service (Easemob) that carries the chat messages, which can't be had here: one
 * IM server in this process. A sent message stays in its conversation's history and reaches the
 * receiver's listener when the receiver is logged in (at once, or when the receiver logs in).
 */
package im;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class ImClient {

    /** A text message; name and headimg are the sender's, carried along as the IM's extra fields. */
    public static class Message {
        public final String from, to, name, headimg, text, time;

        Message(String from, String to, String name, String headimg, String text) {
            this.from = from;
            this.to = to;
            this.name = name;
            this.headimg = headimg;
            this.text = text;
            this.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        }
    }

    public interface Listener {
        void onMessage(Message message);
    }

    private static final List<Message> history = new ArrayList<>();
    private static final List<Message> undelivered = new ArrayList<>();
    private static String user;
    private static Listener listener;

    private ImClient() {
    }

    public static synchronized void login(String username, String password, Listener messageListener) {
        user = username;
        listener = messageListener;
        deliver();
    }

    public static synchronized Message send(String to, String name, String headimg, String text) {
        Message message = new Message(user, to, name, headimg, text);
        history.add(message);
        undelivered.add(message);
        deliver();
        return message;
    }

    /** The logged-in user's messages with the other user, oldest first. */
    public static synchronized List<Message> conversation(String other) {
        List<Message> messages = new ArrayList<>();
        for (Message message : history) {
            if ((message.from.equals(user) && message.to.equals(other)) || (message.from.equals(other) && message.to.equals(user))) {
                messages.add(message);
            }
        }
        return messages;
    }

    private static void deliver() {
        for (Iterator<Message> it = undelivered.iterator(); it.hasNext(); ) {
            Message message = it.next();
            if (message.to.equals(user)) {
                it.remove();
                listener.onMessage(message);
            }
        }
    }
}
