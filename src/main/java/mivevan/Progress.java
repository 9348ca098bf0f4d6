package mivevan;

import javax.microedition.rms.RecordStore;

/**
 * The player's progress, kept in a RecordStore between runs.
 */
final class Progress {

    private static final String STORE = "progress";
    // 0-based index of the highest playable level: 0 means only level 1.
    int unlocked;

    Progress() {
        try {
            RecordStore store = RecordStore.openRecordStore(STORE, true);
            if (store.getNumRecords() > 0) {
                // Only the first byte of record 1 is read; with no record, level 1 alone stays
                // open.
                unlocked = store.getRecord(1)[0];
            }
            store.closeRecordStore();
        } catch (Exception e) {
        }
    }

    void save() {
        try {
            RecordStore store = RecordStore.openRecordStore(STORE, true);
            // Stored as one signed byte, so only values up to 127 read back unchanged.
            byte[] data = {(byte) unlocked};
            if (store.getNumRecords() == 0) {
                store.addRecord(data, 0, data.length);
            } else {
                store.setRecord(1, data, 0, data.length);
            }
            store.closeRecordStore();
        } catch (Exception e) {
        }
    }
}
