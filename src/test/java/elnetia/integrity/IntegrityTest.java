package elnetia.integrity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.security.MessageDigest;

import org.junit.Test;
import org.microemu.Injected;
import org.microemu.app.classloader.MIDletClassLoader;
import org.microemu.app.util.MIDletResourceLoader;

/**
 * Checks the project's MD5 and the asset check that rests on it.
 */
public class IntegrityTest {

	private static byte[] md5(byte[] input, int piece) {
		MD5 md5 = new MD5();
		for (int offset = 0; offset < input.length; offset += piece)
			md5.update(input, offset, Math.min(piece, input.length - offset));
		byte[] hash = new byte[16];
		md5.digest(hash, 0);
		return hash;
	}

	@Test
	public void md5MatchesTheJavaDigest() throws Exception {
		int[] lengths = { 0, 1, 3, 4, 5, 55, 56, 57, 63, 64, 65, 119, 120, 128, 1000 };
		for (int i = 0; i < lengths.length; i++) {
			byte[] input = new byte[lengths[i]];
			for (int b = 0; b < input.length; b++)
				input[b] = (byte) (b * 31 + 7);
			byte[] expected = MessageDigest.getInstance("MD5").digest(input);
			assertArrayEquals("length " + lengths[i], expected, md5(input, Math.max(1, input.length)));
			assertArrayEquals("length " + lengths[i] + " in pieces", expected, md5(input, 7));
		}
		// digest writes the hash at the offset it is given and leaves the bytes before it alone.
		byte[] buffer = new byte[20];
		assertEquals(16, new MD5().digest(buffer, 4));
		byte[] expected = new byte[20];
		System.arraycopy(MessageDigest.getInstance("MD5").digest(new byte[0]), 0, expected, 4, 16);
		assertArrayEquals(expected, buffer);
	}

	/** Loads AssetVerifier as a phone does, so its Class.getResourceAsStream reads the bundled images. */
	@Test
	public void verifyRefusesThePlaceholderArt() throws Exception {
		MIDletClassLoader loader = new MIDletClassLoader(getClass().getClassLoader());
		// As MicroEmulator's Common does: Injected, which serves the rewritten calls, stays the emulator's.
		loader.disableClassPreporcessing(Injected.class);
		loader.addClassURL(AssetVerifier.class.getName());
		MIDletResourceLoader.classLoader = loader;
		Class verifier = loader.loadClass(AssetVerifier.class.getName());
		assertEquals(Boolean.FALSE, verifier.getMethod("verify").invoke(null));
	}
}
