package data.buffer;

import androidx.annotation.NonNull;

import f4.e;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * 确保读取stream时源ByteBuffer的position复位到起始位置
 */
public class ByteBufferRewinder implements e<ByteBuffer> {

  public final ByteBuffer buffer;

  @Override
  public void a() {
    // Do nothing.
  }

  /**
   * Keeps the given buffer itself rather than a copy.
   */
  public ByteBufferRewinder(ByteBuffer buffer) {
    this.buffer = buffer;
  }

  /**
   * Each call moves the position back to 0, so every read starts at the first byte. The limit is
   * not changed.
   */
  @NonNull
  @Override
  public ByteBuffer b() {
    ((Buffer) buffer).position(0);
    return buffer;
  }

  public static class Factory implements e.a_2<ByteBuffer> {

    @NonNull
    @Override
    public e<ByteBuffer> a(ByteBuffer data) {
      return new ByteBufferRewinder(data);
    }

    @NonNull
    @Override
    public Class<ByteBuffer> getDataClass() {
      return ByteBuffer.class;
    }
  }
}
