/*
 * Implements IStore as one file per key, inside an app directory chosen by StoreType, with the key
 * used directly as the file name. Objects go through Java serialization on write, while byte
 * arrays and streams are copied raw. get always tries to deserialize, so raw data comes back as
 * null unless it happens to hold a serialization stream. Each put deletes any existing file before
 * writing, and I/O failures are logged and turned into false or null rather than thrown.
 */
package it.app3.android.libs.store;

import android.content.Context;

import it.app3.android.log.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/**
 * An implementation, based on files, of the {@link IStore} interface.
 */
public class FileStore implements IStore {

	private static final String TAG = FileStore.class.getSimpleName();

	private Context context;

	public FileStore(Context context) {
		this.context = context;
	}

	/**
	 * Deserializes an object.
	 */
	private Object deserialize(byte[] value) throws IOException {
		ByteArrayInputStream baip = new ByteArrayInputStream(value);
		ObjectInput in = new ObjectInputStream(baip);
		Object obj = null;
		try {
			obj = in.readObject();
		} catch (ClassNotFoundException e) {
			Logger.logException(TAG, e);
		}
		baip.close();
		in.close();
		return obj;
	}

	/**
	 * Serializes an object.
	 */
	private byte[] serialize(Object obj) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		ObjectOutputStream oos = new ObjectOutputStream(bos);
		oos.writeObject(obj);
		oos.flush();
		oos.close();
		bos.close();
		// Closing oos first flushes its block data; toByteArray still works after a
		// ByteArrayOutputStream is closed.
		return bos.toByteArray();
	}

	protected File getDirectory(StoreType storeType) {
		File dir = null;
		switch (storeType) {
		case Persistent:
			dir = context.getFilesDir();
			break;
		case PersistentExternal:
			// When external storage is unavailable, getExternalFilesDir returns null and internal
			// storage is used instead.
			dir = context.getExternalFilesDir(null);
			if (dir == null) {
				dir = context.getFilesDir();
			}
			break;
		case Cache:
			dir = context.getCacheDir();
			break;
		}
		return dir;
	}

	@Override
	public Object get(String key, StoreType storeType) {
		Object value = null;
		File file = new File(getDirectory(storeType), key);
		if (file.exists()) {
			try {
				// The whole file goes into one buffer sized by its length, filled by a single read
				// call.
				byte[] buffer = new byte[(int) file.length()];
				InputStream inputStream = new FileInputStream(file);
				inputStream.read(buffer);
				inputStream.close();
				// Data that is not a serialization stream throws an IOException here, which is
				// logged, and get returns null.
				value = deserialize(buffer);
			} catch (FileNotFoundException e) {
				Logger.logException(TAG, e);
			} catch (IOException e) {
				Logger.logException(TAG, e);
			}
		}
		return value;
	}

	@Override
	public boolean put(String key, InputStream inputStream, StoreType storeType) {
		boolean status = false;
		File file = new File(getDirectory(storeType), key);
		// Deleting first means a failed write leaves no old value behind: the key then reads as
		// absent or as a partial file.
		file.delete();
		try {
			file.createNewFile();
			OutputStream outputStream = new FileOutputStream(file);
			int DEFAULT_BUFFER_SIZE = 1024;
			byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
			int read;
			// Copies in 1024-byte chunks until end of stream; the caller's stream is closed here
			// only when the copy succeeds.
			while ((read = inputStream.read(buffer, 0, buffer.length)) != -1) {
				outputStream.write(buffer, 0, read);
			}
			outputStream.close();
			inputStream.close();
			status = true;
		} catch (IOException e) {
			Logger.logException(TAG, e);
		}
		return status;
	}
	
	@Override
	public boolean put(String key, byte[] value, StoreType storeType) {
		File file = new File(getDirectory(storeType), key);
		file.delete();
		boolean status = false;
		try {
			file.createNewFile();
			OutputStream outputStream = new FileOutputStream(file);
			outputStream.write(value);
			outputStream.close();
			status = true;
		} catch (IOException e) {
			Logger.logException(TAG, e);
		}
		return status;
	}

	@Override
	public boolean put(String key, Object value, StoreType storeType) {
		File file = new File(getDirectory(storeType), key);
		file.delete();
		boolean status = false;
		try {
			file.createNewFile();
			OutputStream outputStream = new FileOutputStream(file);
			// Serializing happens before anything is written, so a non-serializable value leaves
			// an empty file after the earlier delete and create.
			outputStream.write(serialize(value));
			outputStream.close();
			status = true;
		} catch (IOException e) {
			Logger.logException(TAG, e);
		}
		return status;
	}

	@Override
	public void remove(String key, StoreType storeType) {
		File file = new File(getDirectory(storeType), key);
		file.delete();
	}

	@Override
	public String getPath(String key, StoreType storeType) {
		File file = new File(getDirectory(storeType), key);
		// Null marks a missing key, so callers can tell it apart from a real path.
		return file.exists() == false ? null : file.getAbsolutePath();
	}

	@Override
	public boolean exists(String key, StoreType storeType) {
		File file = new File(getDirectory(storeType), key);
		return file.exists();
	}

}
