/*
 * Encodes outgoing WebSocket frames and writes them into the sink's buffer. Close, ping and pong
 * go through writeControlFrame and are flushed at once. Data messages go through
 * writeMessageFrame, which stages the payload in messageBuffer, may compress it, writes a header
 * sized from the staged bytes, masks the payload for clients and then moves it to the sink.
 * writeClose marks the writer closed, after which every frame write throws.
 */
package app.websocket

import java.io.Closeable
import java.io.IOException
import java.util.Random
import okio.Buffer
import okio.BufferedSink
import okio.ByteString

/**
 * 文件说明：
 * WebSocket 帧写入器 — 负责将消息和控制帧编码为 WebSocket 协议帧并写入底层 Sink。
 *
 * 职责：
 * 1. 写入消息帧（带可选的 permessage-deflate 压缩）
 * 2. 写入控制帧（close、ping、pong）
 * 3. 客户端模式自动应用掩码密钥
 * 4. 管理压缩器的生命周期
 */
class WebSocketWriter(
    private val isClient: Boolean,
    val sink: BufferedSink,
    val random: Random,
    private val perMessageDeflate: Boolean,
    private val noContextTakeover: Boolean,
    private val minimumDeflateSize: Long,
) : Closeable {

    /** 是否已关闭 */
    private var closed = false

    /** 消息累积缓冲区，用于在写入前知道消息大小 */
    private val messageBuffer = Buffer()

    /** 底层 Sink 缓冲区 */
    private val sinkBuffer: Buffer = sink.buffer

    /** 掩码密钥（仅客户端使用） */
    private val maskKey: ByteArray? = if (isClient) ByteArray(4) else null

    /** 掩码光标（仅客户端使用） */
    private val maskCursor: Buffer.UnsafeCursor? = if (isClient) Buffer.UnsafeCursor() else null

    /** 消息压缩器（延迟初始化） */
    private var messageDeflater: MessageDeflater? = null

    /** 关闭时释放压缩器资源 */
    override fun close() {
        messageDeflater?.close()
    }

    /**
     * 写入关闭帧。
     *
     * @param code   关闭状态码，0 表示不包含状态码
     * @param reason 关闭原因消息，可为 null
     */
    fun writeClose(code: Int, reason: ByteString?) {
        // The payload is empty when there is neither a code nor a reason. Otherwise it is the code
        // as two big-endian bytes followed by the reason bytes.
        var payload = ByteString.EMPTY
        if (code != 0 || reason != null) {
            if (code != 0) {
                WebSocketProtocol.validateCloseCode(code)
            }

            val buffer = Buffer()
            buffer.writeShort(code)
            if (reason != null) {
                buffer.write(reason)
            }
            payload = buffer.readByteString()
        }

        try {
            writeControlFrame(8, payload)
        } finally {
            // closed is set in finally, so even a failed write of the close frame blocks later
            // frames.
            closed = true
        }
    }

    /**
     * 写入控制帧（ping、pong、close）。
     *
     * @param opcode  帧操作码
     * @param payload 载荷数据，不超过 125 字节
     */
    private fun writeControlFrame(opcode: Int, payload: ByteString) {
        if (closed) {
            throw IOException("closed")
        }

        val payloadSize = payload.size.toLong()
        // Control frames carry at most 125 bytes, so their length fits in the second header byte
        // and no extended length is written.
        require(payloadSize <= 125L) { "Payload size must be less than or equal to 125" }

        sinkBuffer.writeByte(opcode or 0x80)

        if (isClient) {
            sinkBuffer.writeByte(payloadSize.toInt() or 0x80)
            val maskKey = maskKey!!
            // Each client frame gets a fresh random four-byte key, written right after the length
            // byte.
            random.nextBytes(maskKey)
            sinkBuffer.write(maskKey)

            if (payloadSize > 0L) {
                // tmpOffset marks where the payload starts in sinkBuffer, so the masking pass
                // covers only the payload and not header bytes or earlier unflushed data.
                val tmpOffset = sinkBuffer.size
                sinkBuffer.write(payload)
                val maskCursor = maskCursor!!
                sinkBuffer.readAndWriteUnsafe(maskCursor)
                maskCursor.seek(tmpOffset)
                WebSocketProtocol.toggleMask(maskCursor, maskKey)
                maskCursor.close()
            }
        } else {
            sinkBuffer.writeByte(payloadSize.toInt())
            sinkBuffer.write(payload)
        }

        sink.flush()
    }

    /**
     * 写入消息帧。
     *
     * @param opcode 帧操作码
     * @param data   消息载荷数据
     */
    fun writeMessageFrame(opcode: Int, data: ByteString) {
        if (closed) {
            throw IOException("closed")
        }

        messageBuffer.write(data)

        var b0 = opcode or 0x80

        // The threshold is compared with the uncompressed size: with minimumDeflateSize 1024, a
        // 500-byte message goes out uncompressed and without the 0x40 bit.
        if (perMessageDeflate && data.size >= minimumDeflateSize) {
            var deflater = messageDeflater
            if (deflater == null) {
                deflater = MessageDeflater(noContextTakeover)
                messageDeflater = deflater
            }
            deflater.deflate(messageBuffer)
            b0 = b0 or 0x40
        }

        // The size is read after deflate, so the header carries the length of the bytes actually
        // sent. Up to 125 fits in the second byte, up to 65535 uses marker 126 plus two bytes, and
        // larger sizes use 127 plus eight bytes, so 300 bytes gives 0x7e then 0x012c.
        val dataSize = messageBuffer.size
        sinkBuffer.writeByte(b0)

        val maskBit = if (isClient) 0x80 else 0
        if (dataSize <= 125L) {
            sinkBuffer.writeByte(maskBit or dataSize.toInt())
        } else if (dataSize <= 65535L) {
            sinkBuffer.writeByte(maskBit or 0x7e)
            sinkBuffer.writeShort(dataSize.toInt())
        } else {
            sinkBuffer.writeByte(maskBit or 0x7f)
            sinkBuffer.writeLong(dataSize)
        }

        if (isClient) {
            val maskKey = maskKey!!
            random.nextBytes(maskKey)
            sinkBuffer.write(maskKey)

            if (dataSize > 0) {
                val maskCursor = maskCursor!!
                messageBuffer.readAndWriteUnsafe(maskCursor)
                maskCursor.seek(0)
                WebSocketProtocol.toggleMask(maskCursor, maskKey)
                maskCursor.close()
            }
        }

        // Writing dataSize bytes moves the whole staged message out of messageBuffer, leaving it
        // empty for the next call. emit then pushes the bytes on without the full flush used for
        // control frames.
        sinkBuffer.write(messageBuffer, dataSize)
        sink.emit()
    }

    /**
     * 写入 Ping 控制帧。
     *
     * @param payload Ping 载荷
     */
    fun writePing(payload: ByteString) {
        writeControlFrame(9, payload)
    }

    /**
     * 写入 Pong 控制帧。
     *
     * @param payload Pong 载荷
     */
    fun writePong(payload: ByteString) {
        writeControlFrame(10, payload)
    }
}
