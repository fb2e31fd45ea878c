/*
 * Glide DataRewinder for ByteBuffer data: the Factory wraps each buffer, and rewindAndGet moves
 * its position back to 0 so every read starts at the first byte.
 */
package data.buffer;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * 确保读取stream时源ByteBuffer的position复位到起始位置
 */
public class ByteBufferRewinder implements DataRewinder<ByteBuffer> {

  /**
   * The same buffer object passed in, not a copy, so reads through it move the caller's position
   * too.
   */
  public final ByteBuffer buffer;

  /**
   * Nothing to release because the rewinder opens no resources of its own.
   */
  @Override
  public void cleanup() {
    // Do nothing.
  }

  public ByteBufferRewinder(ByteBuffer buffer) {
    this.buffer = buffer;
  }

  /**
   * Only position is reset, not limit or mark. The cast to Buffer calls Buffer.position, avoiding
   * the ByteBuffer override that returns ByteBuffer and is missing from older Java runtimes.
   */
  @NonNull
  @Override
  public ByteBuffer rewindAndGet() {
    ((Buffer) buffer).position(0);
    return buffer;
  }

  public static class Factory implements DataRewinder.Factory<ByteBuffer> {

    @NonNull
    @Override
    public DataRewinder<ByteBuffer> build(ByteBuffer data) {
      return new ByteBufferRewinder(data);
    }

    @NonNull
    @Override
    public Class<ByteBuffer> getDataClass() {
      // Tells Glide which data type this factory's rewinders handle.
      return ByteBuffer.class;
    }
  }
}
