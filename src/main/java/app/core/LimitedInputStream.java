package app.core;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * InputStream que, tras mark(), sólo deja leer hasta readlimit bytes
 */
public class LimitedInputStream extends FilterInputStream {
	/**
	 * Valor que indica que no hay ningún límite (se lee todo el stream)
	 */
	public final static int UNSET_LIMIT = Integer.MIN_VALUE;
	/**
	 * Valor que indica que ya no se puede leer más (frente al UNSET_LIMIT o un valor cualquiera).
	 */
	public final static int EXHAUSTED = -1;

	/**
	 * Máximo de bytes que todavía se pueden leer del stream
	 */
	public int limit = UNSET_LIMIT;

	public LimitedInputStream(@NonNull InputStream in){
		super(in);
	}
	
	/**
	 * @see InputStream#available() 
	 */
	@Override
	public int available() throws IOException {
		// UNSET_LIMIT is Integer.MIN_VALUE, so a minimum taken with it would report a negative
		// count. The unbounded case must skip the clamp.
		if(limit == UNSET_LIMIT) return super.available();
		else return Math.min(limit, super.available());
	}
	
	/**
	 * Returns EXHAUSTED when the limit is 0, otherwise the smaller of length and limit. For
	 * example, limit 10 and length 25 give 10.
	 */
	public final long clampToLimit(long length){
		if(limit == 0)
			return EXHAUSTED;
		else if(limit != UNSET_LIMIT && length > limit)
			return limit;
		else
			return length;
	}

	public final void decreaseLimit(long length){
		if(limit != UNSET_LIMIT && length != EXHAUSTED)
			limit -= length;
	}
	
	/**
	 * @see InputStream#mark(int) 
	 */
	@Override
	public synchronized void mark(int readlimit) {
		super.mark(readlimit);
		limit = readlimit;
	}	

	/**
	 * @see InputStream#read() 
	 */
	@Override
	public int read() throws IOException {
		if(clampToLimit(1) == EXHAUSTED) return EXHAUSTED;

		int res = super.read();
		decreaseLimit(1);

		return res;
	}

	/**
	 * @see InputStream#reset() 
	 */
	@Override
	public synchronized void reset() throws IOException {
		super.reset();
		// After reset the stream is unbounded again until the next mark.
		limit = UNSET_LIMIT;
	}

	/**
	 * @see InputStream#skip(long) 
	 */
	@Override
	public long skip(long n) throws IOException {
		if((n = clampToLimit(n)) == EXHAUSTED) return 0;

		n = super.skip(n);
		decreaseLimit(n);

		return n;
	}

	/*
	 * @see InputStream#read(byte[], int, int) 
	 */
	@Override
	public int read(@NonNull byte[] b, int off, int length) throws IOException {
		// An end-of-stream result of -1 equals EXHAUSTED, so decreaseLimit leaves the limit
		// untouched.
		if((length = (int)clampToLimit(length)) == EXHAUSTED) return EXHAUSTED;

		length = super.read(b, off, length);
		decreaseLimit(length);

		return length;
	}
}
