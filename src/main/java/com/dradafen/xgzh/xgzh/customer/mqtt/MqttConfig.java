/*
 * Login credentials and broker URI, which the xgzh.mqtt system property can override.
 */
package com.dradafen.xgzh.xgzh.customer.mqtt;

public interface MqttConfig {
    String USERNAME = "admin";
    String PASSWORD = "YOUR_MQTT_PASSWORD";
    String SERVER_URI = System.getProperty("xgzh.mqtt", "tcp://203.0.113.10:1883");
}
