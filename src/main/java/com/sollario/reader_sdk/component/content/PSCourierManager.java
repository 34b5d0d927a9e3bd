/*
 * Passes objects between Android components by saving each one in the PSDataHolder singleton and
 * putting only a string id into a Bundle or Intent. The receiving side reads the id back and takes
 * the object out of the holder. The overloads without a key use "arg_courier_id" and delegate to
 * the keyed versions. Each method catches Throwable, reports it through ReaderManager.reportError
 * as a ContentException with reason EXCEPTION, and returns null or nothing instead of throwing.
 */
package com.sollario.reader_sdk.component.content;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.sollario.reader_sdk.IReaderManager;
import com.sollario.reader_sdk.ReaderManager;
import com.sollario.reader_sdk.component.object.content.ContentException;

public class PSCourierManager extends BaseManager implements ICourierManager {
  @SuppressWarnings("unused")
  private static final String TAG = "PS_" + PSCourierManager.class.getSimpleName();

  @Override
  public Object obtainObjectFromBundle(Bundle bundle) {
    try {
      // Uses the fixed key "arg_courier_id", so the sender must have used the matching keyless
      // pass method or the same key.
      return obtainObjectFromBundle(bundle, "arg_courier_id");
    } catch (Throwable e) {
      final ContentException contentException = new ContentException(ContentException.Reason.EXCEPTION, TAG);
      contentException.setInternalException(e);

      ReaderManager.reportError(contentException);

      return null;
    }
  }

  @Override
  public Object obtainObjectFromIntent(Intent intent) {
    try {
      return obtainObjectFromIntent(intent, "arg_courier_id");
    } catch (Throwable e) {
      final ContentException contentException = new ContentException(ContentException.Reason.EXCEPTION, TAG);
      contentException.setInternalException(e);

      ReaderManager.reportError(contentException);

      return null;
    }
  }

  @Override
  public void passObjectViaBundle(Bundle bundle, Object stuff, String uniqueId) {
    try {
      passObjectViaBundle(bundle, stuff, uniqueId, "arg_courier_id");
    } catch (Throwable e) {
      final ContentException contentException = new ContentException(ContentException.Reason.EXCEPTION, TAG);
      contentException.setInternalException(e);

      ReaderManager.reportError(contentException);
    }
  }

  @Override
  public void passObjectViaIntent(Intent intent, Object stuff, String uniqueId) {
    try {
      passObjectViaIntent(intent, stuff, uniqueId, "arg_courier_id");
    } catch (Throwable e) {
      final ContentException contentException = new ContentException(ContentException.Reason.EXCEPTION, TAG);
      contentException.setInternalException(e);

      ReaderManager.reportError(contentException);
    }
  }

  @Override
  @SuppressWarnings("WeakerAccess")
  public Object obtainObjectFromBundle(Bundle bundle, String key) {
    // Stays null when the key is missing or empty, when no object is held under the id, or when
    // reading throws.
    Object storedObject = null;
    try {
      final String uniqueId = bundle.getString(key);

      // TextUtils.isEmpty also accepts null, which Bundle.getString returns for an absent key.
      if (!TextUtils.isEmpty(uniqueId)) {
        storedObject = PSDataHolder.getInstance().getData(uniqueId);
        if (storedObject != null) {
          // Removing the object makes each handoff single-use. A second read with the same bundle
          // finds nothing and returns null.
          PSDataHolder.getInstance().removeData(uniqueId);

          return storedObject;
        }
      }
    } catch (Throwable e) {
      final ContentException contentException = new ContentException(ContentException.Reason.EXCEPTION, TAG);
      contentException.setInternalException(e);

      ReaderManager.reportError(contentException);
    }

    return storedObject;
  }

  @Override
  @SuppressWarnings("WeakerAccess")
  public Object obtainObjectFromIntent(Intent intent, String key) {
    Object storedObject = null;
    try {
      // getStringExtra returns null for an absent extra, and the isEmpty check below handles that.
      final String uniqueId = intent.getStringExtra(key);

      if (!TextUtils.isEmpty(uniqueId)) {
        storedObject = PSDataHolder.getInstance().getData(uniqueId);
        if (storedObject != null) {
          // As with bundles, the object is removed on its first successful read.
          PSDataHolder.getInstance().removeData(uniqueId);

          return storedObject;
        }
      }
    } catch (Throwable e) {
      final ContentException contentException = new ContentException(ContentException.Reason.EXCEPTION, TAG);
      contentException.setInternalException(e);

      ReaderManager.reportError(contentException);
    }

    return storedObject;
  }

  @Override
  @SuppressWarnings("WeakerAccess")
  public void passObjectViaBundle(Bundle bundle, Object stuff, String uniqueId, String key) {
    try {
      // The object is saved before the id is written, so an id placed in the bundle always refers
      // to an object that was saved.
      PSDataHolder.getInstance().saveData(uniqueId, stuff);

      bundle.putString(key, uniqueId);
    } catch (Throwable e) {
      final ContentException contentException = new ContentException(ContentException.Reason.EXCEPTION, TAG);
      contentException.setInternalException(e);

      ReaderManager.reportError(contentException);
    }
  }

  @Override
  @SuppressWarnings("WeakerAccess")
  public void passObjectViaIntent(Intent intent, Object stuff, String uniqueId, String key) {
    try {
      PSDataHolder.getInstance().saveData(uniqueId, stuff);

      // Only the id string travels in the intent; the object itself stays in the holder until it
      // is read.
      intent.putExtra(key, uniqueId);
    } catch (Throwable e) {
      final ContentException contentException = new ContentException(ContentException.Reason.EXCEPTION, TAG);
      contentException.setInternalException(e);

      ReaderManager.reportError(contentException);
    }
  }

  public PSCourierManager(IReaderManager readerManager) {
    super(readerManager);

    try {
      // The shared holder's emptyTheVaults runs at construction, before any object has been passed
      // through this manager.
      PSDataHolder.getInstance().emptyTheVaults();
    } catch (Throwable e) {
      final ContentException contentException = new ContentException(ContentException.Reason.EXCEPTION, TAG);
      contentException.setInternalException(e);

      ReaderManager.reportError(contentException);
    }
  }
}
