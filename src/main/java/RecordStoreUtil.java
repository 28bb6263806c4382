import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/** A utility class for accessing RMS. */
public final class RecordStoreUtil {

    /** 
    * Returns an integer read from the specified record store.
    * @param type the data identifier
    * @return an integer read from the record store
    */
    public static int readInt(String type) {
        // Returned when the store is missing or unreadable, so a stored 0 and no data look the
        // same.
        int data = 0;
        RecordStore rs = null;
        ByteArrayInputStream bais = null;
        DataInputStream dis = null;
        try {
            // false means a missing store is not created. The resulting
            // RecordStoreNotFoundException is caught as a RecordStoreException.
            rs = RecordStore.openRecordStore(type, false);			
            // The value always lives in record 1, the ID RMS gives the first record added to a
            // store.
            byte[] buffer = rs.getRecord(1);
            // Make a byte array and decode the data:
            bais = new ByteArrayInputStream(buffer);
            dis = new DataInputStream(bais);
            data = dis.readInt();
        } catch (IOException ie) {
        } catch (RecordStoreException e) {
        } finally {
            // Each close has its own try, so a failure in one still lets the store be closed.
            try {
                if (dis != null) dis.close();
            } catch (IOException ex) {
            }
            try {
                if (bais != null) bais.close();
            } catch (IOException ex) {
            }
            try {
                if (rs != null) rs.closeRecordStore();
            } catch (RecordStoreException ex) {
            }
        }
        return data;
    }

    /** 
    * Writes the specified integer to the record store using the type as an identifier.
    * @param data the integer to be saved
    * @param type the data identifier
    */
    public static void writeInt(String type, int data) {
        RecordStore rs = null;
        ByteArrayOutputStream baos = null;
        DataOutputStream dos = null;

        try {
            // true creates the store on the first write.
            rs = RecordStore.openRecordStore(type, true);
            // Write the data to a buffer:
            baos = new ByteArrayOutputStream();
            dos = new DataOutputStream(baos);
            // Four bytes, big-endian, the layout readInt reads back.
            dos.writeInt(data);
            // Encode and store the data:
            byte[] buffer = baos.toByteArray();
            // If it's empty, create a new data set:
            if (rs.getNumRecords() == 0) {
                rs.addRecord(buffer, 0, buffer.length);
            // Overwrite existing data:
            } else {
                rs.setRecord(1, buffer, 0, buffer.length);
            }
        } catch (IOException ie) {
        } catch (RecordStoreException e) {
        } finally {
            // Errors are dropped, and callers get no sign that the value was not saved.
            try {
                if (dos != null) dos.close();
            } catch (IOException ie) {
            }
            try {
                if (baos != null) baos.close();
            } catch (IOException ie) {
            }
            try {
                if (rs != null) rs.closeRecordStore();
            } catch (RecordStoreException e) {
            }
        }
    }

    /** 
    * Reads and returns a string using the type as an identifier.
    * @param type the data identifier
    */
    public static String readString(String type) {
        // A missing store or record gives an empty string.
        String data = "";
        RecordStore rs = null;
        ByteArrayInputStream bais = null;
        DataInputStream dis = null;

        try {
            rs = RecordStore.openRecordStore(type, false);
            byte[] buffer = rs.getRecord(1);
            // Make a byte array and decode the data:
            bais = new ByteArrayInputStream(buffer);
            dis = new DataInputStream(bais);
            // readUTF expects a 2-byte length followed by modified UTF-8, as written by writeUTF.
            data = dis.readUTF();
        } catch (IOException ie) {
        } catch (RecordStoreException e) {
        } finally {
            try {
                if (dis != null) dis.close();
            } catch (IOException ie) {
            }
            try {
                if (bais != null) bais.close();
            } catch (IOException ie) {
            }
            try {
                if (rs != null) rs.closeRecordStore();
            } catch (RecordStoreException e) {
            }
        }
        return data;
    }

}
