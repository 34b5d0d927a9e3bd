package com.sollario.reader_sdk.component.object.config;

/**
 * The reader's look, as the app configures it: the archive (newsstand) colours and the reader's
 * settings. Parts the app leaves out are null, and callers keep their own defaults.
 */
public class PSConfig {

    private Archive archive;
    private Reader reader;

    public Archive getArchive() {
        return archive;
    }

    public void setArchive(Archive archive) {
        this.archive = archive;
    }

    public Reader getReader() {
        return reader;
    }

    public void setReader(Reader reader) {
        this.reader = reader;
    }

    public static class Archive {
        private ArchiveSettings settings;

        public ArchiveSettings getSettings() {
            return settings;
        }

        public void setSettings(ArchiveSettings settings) {
            this.settings = settings;
        }
    }

    /** Colours of the archive's rows (ARGB). */
    public static class ArchiveSettings {
        public int textColor;
        public int buttonColor;
        public int buttonTextColor;
    }

    public static class Reader {
        private ReaderSettings settings;

        public ReaderSettings getSettings() {
            return settings;
        }

        public void setSettings(ReaderSettings settings) {
            this.settings = settings;
        }
    }

    public static class ReaderSettings {
        /** Square cards without rounded corners. */
        public boolean isFlatDesign;
    }
}
