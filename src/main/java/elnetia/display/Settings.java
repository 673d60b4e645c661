package elnetia.display;

/**
 * The game settings
 */

public class Settings {

}
