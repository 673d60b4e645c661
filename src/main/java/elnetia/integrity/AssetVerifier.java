/*
 * Checks that the bundled splash image, icon and card images are unchanged by hashing them with
 * MD5 and comparing lowercase hex digests against stored strings. hashResource digests one file,
 * hashResources digests all card files as one stream, and toHex turns each 16-byte digest into 32
 * hex characters for the string comparison in verify.
 */
package elnetia.integrity;

import elnetia.game.Deck;

import java.io.IOException;
import java.io.InputStream;

/**
 * Verifies the bundled images by comparing their MD5 hashes with known values.
 */

public final class AssetVerifier {
    
    private static String splashFileName = "splash.jpg";
    private static String iconFileName = "icon.png";
    /**
     * Shares the deck's array, so the card image set and its order follow Deck, and any change
     * there changes the combined hash.
     */
    private static String[] imageFileNames = Deck.imageFileNames;
    
    private static String splashHash = "30ee87880a2dd49e5b929380ccc558f7";
    private static String iconHash = "8a6648e2585729ba757a318f1809f94b";
    private static String imagesHash = "52f7905242e6ba1590107ff687c2ea61";
    
    private static final char[] hexDigits = "0123456789abcdef".toCharArray();
    
    private static String hashResource(String fileName) {
        
		byte[] hash = new byte[16];

		MD5 md5 = new MD5();

		// A leading "/" makes getResourceAsStream resolve from the archive root.
		InputStream is = Class.class.getResourceAsStream("/img/" + fileName);
		
		byte[] bytes = new byte[15000];
		
		try {
		    
		    // The hash covers the file's first 15000 bytes; a read may return fewer, so it repeats.
		    int read = 0;
		    int count;
		    while ((count = is.read(bytes, read, bytes.length - read)) > 0)
			read += count;
		    is.close();
		    md5.update(bytes, 0, read);
		    
		    md5.digest(hash, 0);

		} catch (IOException e) {
		    
		    e.printStackTrace();
		    
		}
		
		return toHex(hash);
		
    }
    
    private static String hashResources(String[] fileNames) {
	    
	    	byte[] hash = new byte[16];

		MD5 md5 = new MD5();
		
		int totalRead = 0;

		try {
		    
		    // Each file is appended after the previous one, so the digest covers the files
		    // concatenated in array order; once the 200000-byte buffer is full, further reads ask
		    // for zero bytes, return 0 and add nothing.
		    byte[] bytes = new byte[200000];
		    
		    // all images are read into one buffer and hashed together
		    for (int i = 0; i < imageFileNames.length; i++) {
			
			    InputStream is = Class.class.getResourceAsStream("/img/" + fileNames[i]);
			    int count;
			    while ((count = is.read(bytes, totalRead, bytes.length - totalRead)) > 0)
				totalRead += count;
			    is.close();
			    		    
		    }
		    
 		    md5.update(bytes, 0, totalRead);
		    
		    md5.digest(hash, 0);

		} catch (IOException e) {
		    
		    e.printStackTrace();
		    
		}
		
		return toHex(hash);
	    
    }
    
    private static String toHex(byte[] input) {
	
	char[] buf = new char[input.length * 2];

	for (int i = 0; i < input.length; i++) {
	    // Masking before the shift keeps the sign-extended byte within 0..15; byte 0xA7 gives
	    // indexes 10 then 7 and writes "a7".
	    buf[2 * i] = hexDigits[(input[i] & 0xF0) >>> 4];
	    buf[2 * i + 1] = hexDigits[input[i] & 0x0F];
	}

	return new String(buf);
	
    }
    
    public static boolean verify() {
	
	// Returns true only when all three digests match; && stops at the first mismatch, so later
	// files are not hashed.
	if (splashHash.equals(hashResource(splashFileName)) &&
	    iconHash.equals(hashResource(iconFileName)) &&
	    imagesHash.equals(hashResources(imageFileNames)) ) {
	    
	    return true;
	    
	}
	else {
	    return false;
	    
	}
	
    }
    
}
