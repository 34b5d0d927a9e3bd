package weatherdi;

import com.sylavel.handset.weather.ChangeLocationActivity;

/**
 * Injects ChangeLocationActivity's members; the activity component implements it.
 */
public interface ChangeLocationComponent {

    void injectChangeLocationActivity(ChangeLocationActivity activity);
}
