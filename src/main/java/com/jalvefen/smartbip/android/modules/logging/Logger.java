package com.jalvefen.smartbip.android.modules.logging;

import android.content.Context;

import com.jalvefen.smartbip.android.modules.ModuleLifecycle;

/**
 * Servizio di logging.
 */
public interface Logger extends ModuleLifecycle {

	/**
	 * Inizializza il Logger.
	 * @param bytes contenuto del log
	 */
	void start(Context context, byte[] bytes, boolean sendLog);
	
	/**
	 * Processa il log.
	 */
	void save(boolean save);
	
	/**
	 * Restituisce il nome del file log.
	 * @return filename
	 */
	String getFileName();

}
