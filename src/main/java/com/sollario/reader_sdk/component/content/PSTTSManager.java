/*
 * Stores text-to-speech entries as JSON files, one per entry, named by the entry id, in a
 * "TTSAudio" folder under the app's files directory. Saving, deleting and listing run as named
 * tasks on PSThreadManager and report their results through the given listener. isTTSAudioSaved
 * answers synchronously. Gson converts TTSData to and from JSON. Errors are reported through
 * ReaderManager.reportError, and where a listener is given its failed callback also runs.
 */
package com.sollario.reader_sdk.component.content;

import com.google.gson.Gson;
import com.sollario.reader_sdk.IReaderManager;
import com.sollario.reader_sdk.ReaderManager;
import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.component.object.content.IContent;
import com.sollario.reader_sdk.component.text_to_speech.TTSData;
import com.sollario.reader_sdk.component.text_to_speech.TTSDataList;
import com.sollario.reader_sdk.component.threading.PSThreadManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

public class PSTTSManager extends BaseManager implements ITTSManager {
  @SuppressWarnings("unused")
  private static final String TAG = "PS_" + PSTTSManager.class.getSimpleName();
  /**
   * Set once in the constructor to the files directory followed by "/TTSAudio". Every method
   * treats a null value as nothing to do.
   */
  private String fileDir = null;

  public PSTTSManager(IReaderManager readerMgr) {
    super(readerMgr);

    fileDir = mApplication.getFilesDir() + "/TTSAudio";
  }

  @Override
  public List<TTSData> getAllSavedTTS(final IContentManager.IContentListener<TTSDataList> contentListener) {
    try {
      PSThreadManager.getInstance().submit(new Runnable() {
        @Override
        public void run() {
          try {
            if (fileDir != null) {
              File folder = new File(fileDir);
              //Get the files in the folder
              File[] files = folder.listFiles();
              List<TTSData> ttsDataList = new ArrayList<>();
              if (files != null) {
                for (File file : files) {
                  // Each file is parsed in its own try, so an unreadable or invalid file is
                  // reported and skipped while the rest are still listed.
                  try {

                    BufferedReader br = new BufferedReader(new FileReader(file));
                    try {
                      StringBuilder sb = new StringBuilder();
                      while (true) {
                        String line = br.readLine();
                        if (line == null) break;
                        // Lines are rejoined with '\n' before parsing; the JSON parser treats
                        // these newlines as whitespace.
                        sb.append(line).append('\n');
                      }
                      String jsonString = sb.toString();
                      TTSData savedTTSData = new Gson().fromJson(jsonString, TTSData.class);
                      // Gson returns null for empty input, so empty files are left out of the
                      // list.
                      if (savedTTSData != null) {
                        ttsDataList.add(savedTTSData);
                      }
                    } finally {
                      br.close();
                    }

                  } catch (Throwable e) {
                    ContentException exception = new ContentException(ContentException.Reason.EXCEPTION, TAG);
                    exception.setInternalException(e);
                    ReaderManager.reportError(exception);
                  }
                }
              }

              TTSDataList listOfTTSData = new TTSDataList();
              listOfTTSData.setTtsData(ttsDataList);
              if (contentListener != null) {
                contentListener.deliverContent(listOfTTSData);
              }
            }

          } catch (Throwable e) {
            ContentException exception = new ContentException(ContentException.Reason.EXCEPTION, TAG);
            exception.setInternalException(e);
            ReaderManager.reportError(exception);

            if (contentListener != null) {
              // The listener gets a new exception without the internal cause; only the report
              // carries the original Throwable.
              contentListener.failed(new ContentException(ContentException.Reason.EXCEPTION, TAG));
            }
          }
        }
      }, "getAllSavedTTS");
    } catch (Throwable e) {
      ContentException exception = new ContentException(ContentException.Reason.EXCEPTION, TAG);
      exception.setInternalException(e);
      ReaderManager.reportError(exception);

      if (contentListener != null) {
        contentListener.failed(new ContentException(ContentException.Reason.EXCEPTION, TAG));
      }
    }
    return null;
  }

  @Override
  public boolean isTTSAudioSaved(String id) {
    try {
      if (fileDir != null) {
        File savedTTS = new File(fileDir, id);
        return savedTTS.exists();
      }
    } catch (Throwable e) {
      ContentException exception = new ContentException(ContentException.Reason.EXCEPTION, TAG);
      exception.setInternalException(e);
      ReaderManager.reportError(exception);
    }
    return false;
  }

  @Override
  public void removeTTSAudio(String id, final IContentManager.IContentListener<IContent> contentListener) {
    try {
      PSThreadManager.getInstance().submit(new Runnable() {
        @Override
        public void run() {
          try {
            if (fileDir != null) {
              // File.delete returns false when no such file exists, which is reported as
              // FILE_NOT_FOUND.
              boolean deleted = new File(fileDir, id).delete();

              if (contentListener != null) {
                if (deleted) {
                  // Success is signalled with null content, since a deletion produces nothing to
                  // deliver.
                  contentListener.deliverContent(null);
                } else {
                  contentListener.failed(new ContentException(ContentException.Reason.FILE_NOT_FOUND, TAG));
                }
              }
            }
          } catch (Throwable e) {
            ContentException exception = new ContentException(ContentException.Reason.EXCEPTION, TAG);
            exception.setInternalException(e);
            ReaderManager.reportError(exception);

            if (contentListener != null) {
              // Any unexpected error in removal is also reported to the listener as
              // FILE_NOT_FOUND.
              contentListener.failed(new ContentException(ContentException.Reason.FILE_NOT_FOUND, TAG));
            }
          }
        }
      }, "removeTTSAudio");
    } catch (Throwable e) {
      ContentException exception = new ContentException(ContentException.Reason.EXCEPTION, TAG);
      exception.setInternalException(e);
      ReaderManager.reportError(exception);

      if (contentListener != null) {
        contentListener.failed(new ContentException(ContentException.Reason.FILE_NOT_FOUND, TAG));
      }
    }
  }

  @Override
  public void saveTTSAudio(TTSData ttsData, final IContentManager.IContentListener<IContent> contentListener) {
    try {
      PSThreadManager.getInstance().submit(new Runnable() {
        @Override
        public void run() {
          try {
            String jsonString = new Gson().toJson(ttsData);
            if (fileDir != null) {
              File ttsDir = new File(fileDir);
              // Creates the folder on the first save. Its result is not checked, because mkdirs
              // also returns false when the folder already exists.
              ttsDir.mkdirs();
              String path = ttsDir.getPath();
              File file = new File(path, ttsData.getId());
              if (!file.exists()) {
                file.createNewFile();
              }
              // FileWriter truncates the file, so saving again with the same id replaces the
              // earlier JSON.
              Writer output = new BufferedWriter(new FileWriter(file));
              try {
                output.write(jsonString);
              } finally {
                // The writer is closed even if writing fails, and the error then reaches the catch
                // below.
                output.close();
              }

              if (contentListener != null) {
                // The listener is told of success only after the writer has been closed.
                contentListener.deliverContent(null);
              }
            }
          } catch (Throwable e) {
            ContentException exception = new ContentException(ContentException.Reason.EXCEPTION, TAG);
            exception.setInternalException(e);
            ReaderManager.reportError(exception);

            if (contentListener != null) {
              contentListener.failed(new ContentException(ContentException.Reason.FILE_NOT_FOUND, TAG));
            }
          }
        }
      }, "saveTTSAudio");
    } catch (Throwable e) {
      ContentException exception = new ContentException(ContentException.Reason.EXCEPTION, TAG);
      exception.setInternalException(e);
      ReaderManager.reportError(exception);
    }
  }
}
