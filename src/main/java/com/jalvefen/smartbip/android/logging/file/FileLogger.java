package com.jalvefen.smartbip.android.logging.file;

import android.content.Context;
import android.os.Environment;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.modules.logging.Logger;

import org.apache.log4j.Level;

/**
 * Gestisce il logging su file.
 */
public class FileLogger implements Logger {
	
	/**
	 * TAG.
	 */
	protected static final String TAG = FileLogger.class.getSimpleName();

	/**
	 * Nome del file di log.
	 */
	protected String fileName;
	
	/**
	 * Cartella di persistenza.
	 */
	protected String directory;
	
	/**
	 * Contenuto del log.
	 */
	protected byte[] content;
	
	/**
	 * Rende utilizzabile il logging.
	 */
	@Override
	public void initialize(Context context) {
		// Initialize log
		it.app3.android.log.Logger.initialize();

		// Initialize vars
		fileName = context.getString(StringResourceIds.app_name) + ".log";
		// The log path is the external storage root plus the app name and ".log", and save(true)
		// writes to it.
		directory = Environment.getExternalStorageDirectory().getPath();
		
		// Set log level
		it.app3.android.log.Logger.setLevel(Level.g);		
	}
	
	/**
	 * Content is stored before initialize() so that save(true) below writes these bytes;
	 * initialize() also sets fileName and directory, which save(true) needs.
	 */
	@Override
	public void start(Context context, byte[] content, boolean sendLog) {
		
		this.content = content;
		
		//Initialize module
		initialize(context);
		
		//Process
		if (sendLog) {
			save(true);
			
			//Send log
			it.app3.android.log.Logger.send(context);
		}
	}
	
	/**
	 * Processa il log.
	 */
	@Override
	public void save(boolean save) {
		// true writes content to directory/fileName; false only flushes and leaves content as it
		// is.
		if (save) {
			//Persist to disk
			it.app3.android.log.Logger.writeToFile(directory + "/" + fileName, content);			
		} else {
			//Flush
			it.app3.android.log.Logger.flush();			
		}
	}

	/**
	 * Verifica se e' stato abilitato il FileLogger.
	 */
	@Override
	public boolean isEnabled() {
		// Always true; this logger cannot be turned off.
		return true; 
	}

	/**
	 * Restituisce il nome del file di log.
	 */
	@Override
	public String getFileName() {
		return this.fileName;
	}
}
