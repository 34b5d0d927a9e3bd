package app.injection;

import com.sylavel.handset.MyLocalEditActivity;

/**
 * Injects MyLocalEditActivity's members; the activity component implements it.
 */
public interface MyLocalEditActivityComponent {

    void injectMyLocalEditActivity(MyLocalEditActivity activity);
}
