/*
 * Mutable three-component float vector. Most operations change this vector in place and return
 * nothing, so a caller that needs the old value must copy it first with the copy constructor.
 * cross is the only method that builds a new vector.
 */
package geometry2;

/**
 * 三维向量类
 */
public final class Vector3
{
	public float x, y, z;
	
	public static final Vector3 UNIT_ZERO = new Vector3(0, 0, 0);
	public static final Vector3 UNIT_X = new Vector3(1, 0, 0);
	public static final Vector3 UNIT_Y = new Vector3(0, 1, 0);
	public static final Vector3 UNIT_Z = new Vector3(0, 0, 1);

	
	public Vector3() {}
	
	/**
	 * Reads the first three elements; a shorter array throws.
	 */
	public Vector3(float[] arr) {
		set(arr[0], arr[1], arr[2]);
	}
	
	public Vector3(float x, float y, float z) {
		set(x, y, z);
	}
	
	public Vector3(Vector3 v) {
		set(v);
	}
	
	public final void set(Vector3 v) {
		x = v.x;
		y = v.y;
		z = v.z;
	}
	
	public final void set(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	/**
	 * this -= v
	 */
	public final void subtract(Vector3 v) {
		x -= v.x;
		y -= v.y;
		z -= v.z;
	}
	
	/**
	 * this += v
	 */
	public final void add(Vector3 v) {
		x += v.x;
		y += v.y;
		z += v.z;
	}
	
	public final void add(float x, float y, float z) {
		this.x += x;
		this.y += y;
		this.z += z;
	}
	
	/**
	 * this -= v2 * r
	 */
	public final void subtractScaled(Vector3 v2, float r) {
		this.x -= v2.x * r;
		this.y -= v2.y * r;
		this.z -= v2.z * r;
	}
	
	/**
	 * this *= v（逐分量）
	 */
	public final void multiply(Vector3 v) {
		x *= v.x;
		y *= v.y;
		z *= v.z;
	}
	
	/**
	 * 返回 this cross v2
	 */
	public final Vector3 cross(Vector3 v2) {
		Vector3 r = new Vector3();
		// Right-handed cross product: UNIT_X cross UNIT_Y gives z = 1 * 1 - 0 * 0 = 1, which is
		// UNIT_Z.
		r.x = this.y * v2.z - this.z * v2.y;
		r.y = this.z * v2.x - this.x * v2.z;
		r.z = this.x * v2.y - this.y * v2.x;
		return r;
	}
	
	public final void setZero() {
		x = y = z = 0;
	}

	public final float dot(Vector3 v) {
		return x * v.x + y * v.y + z * v.z;
	}

	public final float length() {
		return (float)Math.sqrt(lengthSquared());
	}

	public final float lengthSquared() {
		return x * x + y * y + z * z;
	}

	/**
	 * Returns the length from before scaling; a zero vector is left as it is and 0 is returned, so
	 * callers can detect it.
	 */
	public final float normalize() {
		float length = length();
		if (length != 0) {
			x /= length;
			y /= length;
			z /= length;
		}
		return length;
	}
	
	public final void scale(float s) {
		this.x *= s;
		this.y *= s;
		this.z *= s;
	}
	
	public final void divide(float s) {
		// A zero divisor leaves the vector unchanged instead of producing infinities or NaN.
		if(s != 0) {
			this.x /= s;
			this.y /= s;
			this.z /= s;
		}
	}

	public final float distanceSquared(Vector3 o) {
		float dx = x - o.x;
		float dy = y - o.y;
		float dz = z - o.z;
		return dx * dx + dy * dy + dz * dz;
	}

	/**
	 * True when the angle between the vectors is under 90 degrees; perpendicular or zero vectors
	 * give false.
	 */
	public final boolean hasPositiveDot(Vector3 other) {
		return this.dot(other) > 0;
	}
	
}
