/*
 * Stand-in for Unity's player class (com.unity3d.player.UnityPlayer): the engine's current Activity and
 * UnitySendMessage, by which Java code calls a method of a GameObject in the game. There is no engine here:
 * the messages are kept in memory in the order received (getMessages) and handed to an optional listener,
 * so a host can play Unity's side.
 */
package com.unity3d.player;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {
    public static Activity currentActivity;

    private static final List<Message> MESSAGES = new ArrayList<>();
    private static MessageListener listener;

    public interface MessageListener {
        void onMessage(Message message);
    }

    public static final class Message {
        public final String gameObject;
        public final String methodName;
        public final String message;

        Message(String gameObject, String methodName, String message) {
            this.gameObject = gameObject;
            this.methodName = methodName;
            this.message = message;
        }

        @Override
        public String toString() {
            return gameObject + "." + methodName + "(" + message + ")";
        }
    }

    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Message received = new Message(gameObject, methodName, message);
        MessageListener current;
        synchronized (MESSAGES) {
            MESSAGES.add(received);
            current = listener;
        }
        if (current != null) {
            current.onMessage(received);
        }
    }

    /** Every message received so far, oldest first. */
    public static List<Message> getMessages() {
        synchronized (MESSAGES) {
            return new ArrayList<>(MESSAGES);
        }
    }

    public static void setMessageListener(MessageListener messageListener) {
        synchronized (MESSAGES) {
            listener = messageListener;
        }
    }
}
