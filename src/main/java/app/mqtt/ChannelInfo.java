package app.mqtt;

/**
 * 提供通信编码和类型的接口
 */
public interface ChannelInfo {
    /**
     * Implementations supply both the type and the communication code as strings.
     */
    String getType();
    String getCommunicationCode();
}
