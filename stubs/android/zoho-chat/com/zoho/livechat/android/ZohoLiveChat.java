// Stand-in for the Zoho SalesIQ chat SDK (not served): only the members that the changed copies
// in src/main/java/com/zoho call. There is no chat server: the connection stays DISCONNECTED.
package com.zoho.livechat.android;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.zoho.commons.SystemMessage;
import com.zoho.livechat.android.models.SalesIQChat;

import java.util.EnumMap;

public final class ZohoLiveChat {
    private static final ApplicationManager APPLICATION_MANAGER = new ApplicationManager();

    private ZohoLiveChat() {
    }

    public static ApplicationManager getApplicationManager() {
        return APPLICATION_MANAGER;
    }

    /** The running application and a main-thread handler. */
    public static final class ApplicationManager {
        private final Handler handler = new Handler(Looper.getMainLooper());

        public Application getApplication() {
            try {
                return (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        public Handler getHandler() {
            return handler;
        }
    }

    /** System messages the app replaced; none unless set. */
    public static final class Chat {
        private static final EnumMap<SystemMessage, String> MESSAGES = new EnumMap<>(SystemMessage.class);

        public static String getMessage(SystemMessage key) {
            return MESSAGES.get(key);
        }

        public static void setMessage(SystemMessage key, String text) {
            MESSAGES.put(key, text);
        }
    }

    public static final class Visitor {
        private static String email;

        public static String getEmail() {
            return email;
        }

        public static void setEmail(String value) {
            email = value;
        }
    }

    /** The app's listener for rating and feedback, if it set one. */
    public static final class Admin {
        private static ChatHandler chatHandler;

        public static ChatHandler getChathandler() {
            return chatHandler;
        }

        public static void setChathandler(ChatHandler handler) {
            chatHandler = handler;
        }
    }

    public interface ChatHandler {
        void handleRating(SalesIQChat chat);

        void handleFeedback(SalesIQChat chat);
    }
}
