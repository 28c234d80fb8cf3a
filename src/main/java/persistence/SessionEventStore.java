/*
 * Stores session events as UTF-8 text files in directories held by an ImageLoaderBuilder.
 * persistEvent serializes an event, writes it under a counter-numbered name, then trims that
 * session's directory to the maximum count from the current settings snapshot. listEventFiles and
 * listSessionIdsDescending read the same directory tree back. readFile, writeFile and deleteFiles
 * are static helpers for plain file I/O. The counter belongs to each instance, so names are
 * distinct only within one store.
 */
package persistence;

import app.course.ui.PermissionErrorState;
import app.course.ui.ReviewedListener;

import android.util.Log;

import comparators.FileComparator;

import config.StatusDaoHolder;

import filters.EventFileFilter;

import serialization.EventSerializer;

import settings.SettingsSnapshot;

import strings.StringConcat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * File related wrapper for manipulating event files.
 */
public final class SessionEventStore {
    public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");
    public static final int MAX_COUNT = 15;
    public static final EventSerializer serializer = new EventSerializer();
    public final ImageLoaderBuilder fileStore;
    public final ReviewedListener settings;
    /**
     * Starts at 0 and is incremented atomically, so concurrent persistEvent calls on one store
     * never receive the same number.
     */
    public final AtomicInteger eventCounter = new AtomicInteger(0);
    public static final FileComparator fileComparator = new FileComparator(1);
    public static final EventFileFilter fileFilter = new EventFileFilter(1);

    public SessionEventStore(ImageLoaderBuilder fileStore, ReviewedListener settings) {
        this.fileStore = fileStore;
        this.settings = settings;
    }

    /**
     * The boolean returned by delete is ignored, so a file that cannot be removed stays without
     * any signal; every element must be a File.
     */
    public static void deleteFiles(List files) {
        for (File f : (List<File>) files) {
            f.delete();
        }
    }

    /**
     * Reads 8 KB chunks until read returns -1 and decodes only once at the end, so a multi-byte
     * character split across chunks still decodes correctly; an empty file gives an empty string.
     */
    public static String readFile(File f) throws IOException {
        byte[] buffer = new byte[8192];
        int bytesRead;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try (FileInputStream input = new FileInputStream(f)) {
            while ((bytesRead = input.read(buffer)) > 0) {
                output.write(buffer, 0, bytesRead);
            }
        }
        return new String(output.toByteArray(), UTF8_CHARSET);
    }

    /**
     * FileOutputStream truncates an existing file rather than appending; try-with-resources closes
     * the writer, flushing the content, even if write throws.
     */
    public static void writeFile(File f, String content) throws IOException {
        try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(f), UTF8_CHARSET)) {
            writer.write(content);
        }
    }

    /**
     * Finds all event files for this app.
     *
     * @return list of files
     */
    public ArrayList listEventFiles() {
        // Open and closed session files are sorted together, while fatal files are sorted on their
        // own and appended, so they always come after the others.
        final ArrayList output = new ArrayList<>();
        output.addAll(ImageLoaderBuilder.toList(((File) fileStore.openSessionDir).listFiles()));
        output.addAll(ImageLoaderBuilder.toList(((File) fileStore.closedSessionDir).listFiles()));
        Collections.sort(output, fileComparator);
        final List fatalFiles = ImageLoaderBuilder.toList(((File) fileStore.fatalDir).listFiles());
        Collections.sort(fatalFiles, fileComparator);
        output.addAll(fatalFiles);
        return output;
    }

    /**
     * Lists the names of the session directories in descending order.
     *
     * @return set of directory names
     */
    public NavigableSet listSessionIdsDescending() {
        // TreeSet uses natural String order, here reversed; names compare character by character,
        // so "9" comes before "10" in the result.
        return new TreeSet(ImageLoaderBuilder.toList(((File) fileStore.sessionsDir).list())).descendingSet();
    }

    /**
     * Writes the event into the session's directory, then deletes event files beyond the
     * configured maximum.
     */
    public void persistEvent(PermissionErrorState eventData, String eventType, boolean triggered) {
        // The settings snapshot is read once, so maxCount stays fixed for this call even if the
        // settings reference changes meanwhile.
        final StatusDaoHolder dao = ((SettingsSnapshot) ((AtomicReference) settings.settingsRef).get()).statusDao;
        String serializedEvent = EventSerializer.instance.serialize(eventData);
        // A counter of 7 becomes "0000000007"; the fixed width keeps name order equal to number
        // order, Locale.US keeps the digits ASCII, and triggered events get a trailing "_".
        final String eventFileName = StringConcat.concat("event", String.format(
                Locale.US, "%010d", Integer.valueOf(eventCounter.getAndIncrement())), triggered ? "_" : "");
        try {
            writeFile(fileStore.getEventFile(eventType, eventFileName), serializedEvent);
        } catch (IOException ex) {
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + eventType, ex);
        }
        final EventFileFilter eventFilter = new EventFileFilter(2);
        File sessionDir = new File((File) fileStore.sessionsDir, eventType);
        // mkdirs ensures the session directory exists before it is listed.
        sessionDir.mkdirs();
        final List eventFiles = ImageLoaderBuilder.toList(sessionDir.listFiles(eventFilter));
        Collections.sort(eventFiles, new FileComparator(2));
        int capturedListSize = eventFiles.size();
        for (final File eventFile : (List<File>) eventFiles) {
            // Deletes from the front of the sorted list until at most maxCount remain: with 5
            // files and maxCount 3, the first two are deleted and the loop returns.
            if (capturedListSize <= dao.maxCount) {
                return;
            }
            ImageLoaderBuilder.deleteFile(eventFile);
            --capturedListSize;
        }
    }
}
