/*
 * Declares read-only type and communication code strings for a channel.
 */
package app.mqtt

/**
 * 提供通信编码和类型的接口
 */
interface ChannelInfo {
    val type: String
    val communicationCode: String
}
