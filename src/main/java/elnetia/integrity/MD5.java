/*
 * Computes an MD5 digest on top of Digest: processBlock packs each 4-byte group little-endian into
 * one of 16 words, and when 16 are collected transform runs 64 compression steps and adds the
 * result into the four state words. Digest.finish pads and then calls processLength and transform,
 * after which digest writes the state out as 16 bytes and resets.
 */
package elnetia.integrity;

public final class MD5 extends Digest {
    
	private int stateA;
	private int stateB;
	private int stateC;
	private int stateD;

	/**
	 * The current 64-byte block as 16 words; wordIndex is the next free slot and reaches 16 only
	 * until transform clears it.
	 */
	private int[] words = new int[16];
	private int wordIndex;

	public MD5() {

		reset();

	}

	protected final void processBlock(byte[] message, int offset) {

		// The byte at offset becomes the low byte, so bytes 01 02 03 04 form the word 0x04030201.
		words[wordIndex++] = (message[offset] & 0xFF)
		    | ((message[offset + 1] & 0xFF) << 8)
		    | ((message[offset + 2] & 0xFF) << 16)
		    | ((message[offset + 3] & 0xFF) << 24);

		if (wordIndex == 16) {
			transform();
		}

	}

	protected final void processLength(long bitLength) {

		// Words 14 and 15 hold the 64-bit bit length, low half first; if padding already reached
		// word 15 the block is compressed first and the length goes into a fresh zeroed block.
		// Words between are already zero because transform and reset clear them.
		if (wordIndex > 14) {

			transform();

		}

		words[14] = (int) (bitLength);
		words[15] = (int) (bitLength >>> 32);

	}

	private static void writeInt(int value, byte[] buffer, int offset) {

		buffer[offset] = (byte) (value);
		buffer[offset + 1] = (byte) (value >>> 8);
		buffer[offset + 2] = (byte) (value >>> 16);
		// The arithmetic shift is harmless here because the cast keeps only the low 8 bits.
		buffer[offset + 3] = (byte) (value >> 24);

	}

	/**
	 * finish must run before the state is read, and reset afterward restores the starting state so
	 * the next update begins a new message; returns the number of bytes written.
	 */
	public final int digest(byte[] buffer, int offset) {

		finish();

		writeInt(stateA, buffer, offset);
		writeInt(stateB, buffer, offset + 4);
		writeInt(stateC, buffer, offset + 8);
		writeInt(stateD, buffer, offset + 12);

		reset();

		return 16;

	}

	public final void reset() {

		super.reset();

		// Fixed starting values of the four state words; every message begins from these.
		stateA = 1732584193;
		stateB = -271733879;
		stateC = -1732584194;
		stateD = 271733878;

		wordIndex = 0;

		for (int i = 0; i != words.length; i++)
			words[i] = 0;

	}

	private static int rotateLeft(int x, int n) {

		// Rotates the 32-bit value left by n; for 0x80000001 and n = 1 the top bit wraps round to
		// give 0x00000003.
		return (x << n) | (x >>> (32 - n));

	}

	private static int fFunction(int x, int y, int z) {

		// Takes each bit from y where x has a 1 and from z where x has a 0; x=1100, y=1010, z=0110
		// gives 1010.
		return (x & y) | (~x & z);

	}

	private static int gFunction(int x, int y, int z) {

		// The same selection with z as selector: bits of x where z is 1, bits of y where z is 0.
		return (x & z) | (y & ~z);

	}

	protected final void transform() {

		// Works on copies so the state can be added back after all 64 steps; int overflow gives
		// the wrap-around modulo 2^32 that the steps rely on.
		int copyA = stateA;
		int copyB = stateB;
		int copyC = stateC;
		int copyD = stateD;

		// First round: each step adds the selector function, one message word and a constant to
		// one variable, rotates by 7, 12, 17 or 22 and adds the next variable, taking words 0 to
		// 15 in order.
		copyA = rotateLeft((copyA + fFunction(copyB, copyC, copyD) + words[0])
		    - 680876936, 7)
		    + copyB;
		copyD = rotateLeft((copyD + fFunction(copyA, copyB, copyC) + words[1])
		    - 389564586, 12)
		    + copyA;
		copyC = rotateLeft((copyC + fFunction(copyD, copyA, copyB) + words[2])
		    + 606105819, 17)
		    + copyD;
		copyB = rotateLeft((copyB + fFunction(copyC, copyD, copyA) + words[3])
		    - 1044525330, 22)
		    + copyC;

		copyA = rotateLeft((copyA + fFunction(copyB, copyC, copyD) + words[4])
		    - 176418897, 7)
		    + copyB;
		copyD = rotateLeft((copyD + fFunction(copyA, copyB, copyC) + words[5])
		    + 1200080426, 12)
		    + copyA;
		copyC = rotateLeft((copyC + fFunction(copyD, copyA, copyB) + words[6])
		    - 1473231341, 17)
		    + copyD;
		copyB = rotateLeft((copyB + fFunction(copyC, copyD, copyA) + words[7])
		    - 45705983, 22)
		    + copyC;

		copyA = rotateLeft((copyA + fFunction(copyB, copyC, copyD) + words[8])
		    + 1770035416, 7)
		    + copyB;
		copyD = rotateLeft((copyD + fFunction(copyA, copyB, copyC) + words[9])
		    - 1958414417, 12)
		    + copyA;
		copyC = rotateLeft((copyC + fFunction(copyD, copyA, copyB) + words[10])
		    - 42063, 17)
		    + copyD;
		copyB = rotateLeft((copyB + fFunction(copyC, copyD, copyA) + words[11])
		    - 1990404162, 22)
		    + copyC;

		copyA = rotateLeft((copyA + fFunction(copyB, copyC, copyD) + words[12])
		    + 1804603682, 7)
		    + copyB;
		copyD = rotateLeft((copyD + fFunction(copyA, copyB, copyC) + words[13])
		    - 40341101, 12)
		    + copyA;
		copyC = rotateLeft((copyC + fFunction(copyD, copyA, copyB) + words[14])
		    - 1502002290, 17)
		    + copyD;
		copyB = rotateLeft((copyB + fFunction(copyC, copyD, copyA) + words[15])
		    + 1236535329, 22)
		    + copyC;

		// Second round uses gFunction with rotations 5, 9, 14, 20 and takes words starting at 1
		// and stepping by 5 modulo 16: 1, 6, 11, 0, 5 and so on.
		copyA = rotateLeft((copyA + gFunction(copyB, copyC, copyD) + words[1])
		    - 165796510, 5)
		    + copyB;
		copyD = rotateLeft((copyD + gFunction(copyA, copyB, copyC) + words[6])
		    - 1069501632, 9)
		    + copyA;
		copyC = rotateLeft((copyC + gFunction(copyD, copyA, copyB) + words[11])
		    + 643717713, 14)
		    + copyD;
		copyB = rotateLeft((copyB + gFunction(copyC, copyD, copyA) + words[0])
		    - 373897302, 20)
		    + copyC;

		copyA = rotateLeft((copyA + gFunction(copyB, copyC, copyD) + words[5])
		    - 701558691, 5)
		    + copyB;
		copyD = rotateLeft((copyD + gFunction(copyA, copyB, copyC) + words[10])
		    + 38016083, 9)
		    + copyA;
		copyC = rotateLeft((copyC + gFunction(copyD, copyA, copyB) + words[15])
		    - 660478335, 14)
		    + copyD;
		copyB = rotateLeft((copyB + gFunction(copyC, copyD, copyA) + words[4])
		    - 405537848, 20)
		    + copyC;
		copyA = rotateLeft((copyA + gFunction(copyB, copyC, copyD) + words[9])
		    + 568446438, 5)
		    + copyB;
		copyD = rotateLeft((copyD + gFunction(copyA, copyB, copyC) + words[14])
		    - 1019803690, 9)
		    + copyA;
		copyC = rotateLeft((copyC + gFunction(copyD, copyA, copyB) + words[3])
		    - 187363961, 14)
		    + copyD;
		copyB = rotateLeft((copyB + gFunction(copyC, copyD, copyA) + words[8])
		    + 1163531501, 20)
		    + copyC;
		copyA = rotateLeft((copyA + gFunction(copyB, copyC, copyD) + words[13])
		    - 1444681467, 5)
		    + copyB;
		copyD = rotateLeft((copyD + gFunction(copyA, copyB, copyC) + words[2])
		    - 51403784, 9)
		    + copyA;
		copyC = rotateLeft((copyC + gFunction(copyD, copyA, copyB) + words[7])
		    + 1735328473, 14)
		    + copyD;
		copyB = rotateLeft((copyB + gFunction(copyC, copyD, copyA) + words[12])
		    - 1926607734, 20)
		    + copyC;

		// Third round mixes with the XOR of the other three, rotations 4, 11, 16, 23, and words
		// starting at 5 stepping by 3: 5, 8, 11, 14, 1.
		copyA = rotateLeft((copyA + (copyB ^ copyC ^ copyD) + words[5])
		    - 378558, 4)
		    + copyB;
		copyD = rotateLeft((copyD + (copyA ^ copyB ^ copyC) + words[8])
		    - 2022574463, 11)
		    + copyA;
		copyC = rotateLeft((copyC + (copyD ^ copyA ^ copyB) + words[11])
		    + 1839030562, 16)
		    + copyD;
		copyB = rotateLeft(
		    (copyB + (copyC ^ copyD ^ copyA) + words[14]) - 35309556, 23)
		    + copyC;

		copyA = rotateLeft((copyA + (copyB ^ copyC ^ copyD) + words[1])
		    - 1530992060, 4)
		    + copyB;
		copyD = rotateLeft((copyD + (copyA ^ copyB ^ copyC) + words[4])
		    + 1272893353, 11)
		    + copyA;
		copyC = rotateLeft((copyC + (copyD ^ copyA ^ copyB) + words[7])
		    - 155497632, 16)
		    + copyD;
		copyB = rotateLeft((copyB + (copyC ^ copyD ^ copyA) + words[10])
		    - 1094730640, 23)
		    + copyC;

		copyA = rotateLeft((copyA + (copyB ^ copyC ^ copyD) + words[13])
		    + 681279174, 4)
		    + copyB;
		copyD = rotateLeft((copyD + (copyA ^ copyB ^ copyC) + words[0])
		    - 358537222, 11)
		    + copyA;
		copyC = rotateLeft((copyC + (copyD ^ copyA ^ copyB) + words[3])
		    - 722521979, 16)
		    + copyD;
		copyB = rotateLeft(
		    (copyB + (copyC ^ copyD ^ copyA) + words[6]) + 76029189, 23)
		    + copyC;

		copyA = rotateLeft((copyA + (copyB ^ copyC ^ copyD) + words[9])
		    - 640364487, 4)
		    + copyB;
		copyD = rotateLeft((copyD + (copyA ^ copyB ^ copyC) + words[12])
		    - 421815835, 11)
		    + copyA;
		copyC = rotateLeft((copyC + (copyD ^ copyA ^ copyB) + words[15])
		    + 530742520, 16)
		    + copyD;
		copyB = rotateLeft(
		    (copyB + (copyC ^ copyD ^ copyA) + words[2]) - 995338651, 23)
		    + copyC;

		// Fourth round uses c ^ (b | ~d), rotations 6, 10, 15, 21, and words starting at 0
		// stepping by 7: 0, 7, 14, 5, 12.
		copyA = rotateLeft(
		    (copyA + (copyC ^ (copyB | (~copyD))) + words[0]) - 198630844, 6)
		    + copyB;
		copyD = rotateLeft((copyD + (copyB ^ (copyA | (~copyC))) + words[7])
		    + 1126891415, 10)
		    + copyA;
		copyC = rotateLeft((copyC + (copyA ^ (copyD | (~copyB))) + words[14])
		    - 1416354905, 15)
		    + copyD;
		copyB = rotateLeft((copyB + (copyD ^ (copyC | (~copyA))) + words[5])
		    - 57434055, 21)
		    + copyC;

		copyA = rotateLeft((copyA + (copyC ^ (copyB | (~copyD))) + words[12])
		    + 1700485571, 6)
		    + copyB;
		copyD = rotateLeft(
		    (copyD + (copyB ^ (copyA | (~copyC))) + words[3]) - 1894986606, 10)
		    + copyA;
		copyC = rotateLeft((copyC + (copyA ^ (copyD | (~copyB))) + words[10])
		    - 1051523, 15)
		    + copyD;
		copyB = rotateLeft((copyB + (copyD ^ (copyC | (~copyA))) + words[1])
		    - 2054922799, 21)
		    + copyC;

		copyA = rotateLeft((copyA + (copyC ^ (copyB | (~copyD))) + words[8])
		    + 1873313359, 6)
		    + copyB;
		copyD = rotateLeft((copyD + (copyB ^ (copyA | (~copyC))) + words[15])
		    - 30611744, 10)
		    + copyA;
		copyC = rotateLeft((copyC + (copyA ^ (copyD | (~copyB))) + words[6])
		    - 1560198380, 15)
		    + copyD;
		copyB = rotateLeft((copyB + (copyD ^ (copyC | (~copyA))) + words[13])
		    + 1309151649, 21)
		    + copyC;

		copyA = rotateLeft((copyA + (copyC ^ (copyB | (~copyD))) + words[4])
		    - 145523070, 6)
		    + copyB;
		copyD = rotateLeft((copyD + (copyB ^ (copyA | (~copyC))) + words[11])
		    - 1120210379, 10)
		    + copyA;
		copyC = rotateLeft((copyC + (copyA ^ (copyD | (~copyB))) + words[2])
		    + 718787259, 15)
		    + copyD;
		copyB = rotateLeft((copyB + (copyD ^ (copyC | (~copyA))) + words[9])
		    - 343485551, 21)
		    + copyC;

		// Adding the block result into the state, rather than replacing it, chains each block onto
		// the ones before it.
		stateA += copyA;
		stateB += copyB;
		stateC += copyC;
		stateD += copyD;

		// Clearing the words lets processLength rely on zero words and lets the next block start
		// from slot 0.
		wordIndex = 0;

		for (int i = 0; i != words.length; i++)
			words[i] = 0;

	}

	}
