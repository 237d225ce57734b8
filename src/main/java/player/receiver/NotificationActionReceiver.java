package player.receiver;

/**
 * The receiver registered in the manifest for the notification's four player actions.
 */
public class NotificationActionReceiver extends PlayerActionReceiver {
}
