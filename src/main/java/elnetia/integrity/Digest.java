/*
 * Collects bytes into 4-byte words for a subclass through processBlock, then pads and finishes the
 * message on finish.
 */
package elnetia.integrity;

public abstract class Digest {
	
	protected abstract void processLength(long bitLength);

	protected abstract void processBlock(byte[] buffer, int bufferOffset);

	protected abstract void transform();

	private byte[] buffer = new byte[4];

	private int bufferLength = 0;

	private long byteCount;

	protected Digest() {

	}

	private void updateByte(byte value) {

		buffer[bufferLength++] = value;

		if (bufferLength == buffer.length) {
			processBlock(buffer, 0);
			bufferLength = 0;
		}

		byteCount++;

	}

	public final void update(byte[] message, int offset, int length) {

		// A partly filled word is completed byte by byte first, then words go straight from
		// message while more than four bytes remain, and the rest is buffered; with 2 bytes
		// buffered and length 11 that is 2 bytes, two direct words, then 1 buffered byte, adding
		// 11 to byteCount.
		while ((bufferLength != 0) && (length > 0)) {

			updateByte(message[offset]);

			offset++;
			length--;

		}

		while (length > buffer.length) {

			processBlock(message, offset);

			offset += buffer.length;

			length -= buffer.length;

			byteCount += buffer.length;

		}

		while (length > 0) {

			updateByte(message[offset]);

			offset++;
			length--;

		}

	}

	public final void finish() {

		// Taken before padding so the 0x80 and zero bytes are not counted; 3 bytes give 24.
		long bitLength = (byteCount << 3);

		updateByte((byte) 128);

		while (bufferLength != 0) {
			updateByte((byte) 0);
		}

		processLength(bitLength);

		transform();

	}

	public void reset() {

		// Reset the total byte count
		byteCount = 0;

		bufferLength = 0;

		for (int i = 0; i < buffer.length; i++) {
			buffer[i] = 0;
		}
	}

}
