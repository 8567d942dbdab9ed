// Stand-in for the YunBa push SDK, which no registry serves and whose MQTT broker can't be reached:
// subscriptions and the alias are kept for this process and every request succeeds at once.
package io.yunba.android.manager;

import android.content.Context;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttAsyncClient;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.internal.wire.MqttWireMessage;

import java.util.LinkedHashSet;
import java.util.Set;

public class YunBaManager {
    // Intent extra keys of a pushed message.
    public static final String MQTT_TOPIC = "topic";
    public static final String MQTT_MSG = "message";

    private static final Set<String> topics = new LinkedHashSet<>();
    private static volatile String alias;
    private static volatile boolean started;

    private YunBaManager() {
    }

    /**
     * Only sets the flag and connects to nothing, where the SDK starts its push service.
     */
    public static void start(Context context) {
        started = true;
    }

    public static void subscribe(Context context, String topic, IMqttActionListener listener) {
        synchronized (topics) {
            topics.add(topic);
        }
        succeed(listener, new String[] {topic});
    }

    public static void setAlias(Context context, String alias, IMqttActionListener listener) {
        YunBaManager.alias = alias;
        succeed(listener, new String[0]);
    }

    private static void succeed(IMqttActionListener listener, String[] tokenTopics) {
        if (listener != null) {
            Token token = new Token(tokenTopics);
            token.setActionCallback(listener);
            listener.onSuccess(token);
        }
    }

    // A request that has already completed.
    private static final class Token implements IMqttToken {
        private final String[] topics;
        private IMqttActionListener callback;
        private Object userContext;

        Token(String[] topics) {
            this.topics = topics;
        }

        @Override
        public void waitForCompletion() throws MqttException {
        }

        @Override
        public void waitForCompletion(long timeout) throws MqttException {
        }

        @Override
        public boolean isComplete() {
            return true;
        }

        @Override
        public MqttException getException() {
            return null;
        }

        @Override
        public void setActionCallback(IMqttActionListener listener) {
            callback = listener;
        }

        @Override
        public IMqttActionListener getActionCallback() {
            return callback;
        }

        @Override
        public IMqttAsyncClient getClient() {
            // Null, where a Paho token returns the client that made the request.
            return null;
        }

        @Override
        public String[] getTopics() {
            return topics;
        }

        @Override
        public void setUserContext(Object userContext) {
            this.userContext = userContext;
        }

        @Override
        public Object getUserContext() {
            return userContext;
        }

        @Override
        public int getMessageId() {
            return 0;
        }

        @Override
        public int[] getGrantedQos() {
            // All zeros, one per topic, where a Paho token gives the QoS levels the broker
            // granted.
            return new int[topics.length];
        }

        @Override
        public boolean getSessionPresent() {
            return false;
        }

        @Override
        public MqttWireMessage getResponse() {
            return null;
        }
    }
}
