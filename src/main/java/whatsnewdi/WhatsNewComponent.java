package whatsnewdi;

import com.sylavel.handset.whatsnew.WhatsNewActivity;

/**
 * Injects WhatsNewActivity's members; the activity component implements it.
 */
public interface WhatsNewComponent {

    void injectWhatsNewActivity(WhatsNewActivity activity);
}
