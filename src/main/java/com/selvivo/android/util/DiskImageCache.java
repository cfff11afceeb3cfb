package com.selvivo.android.util;

import android.content.Context;
import android.os.StatFs;
import android.util.Log;

import com.selvivo.util.FileUtils;
import com.selvivo.util.StringUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Simple disk image cache with "LRU" post processing.
 * The eldest entries are removed when the number of files or
 * the total size of the cache exceeds the maximum defined when it is opened.
 */
public class DiskImageCache { 
	private static final String TAG = "DiskImageCache";
	
    private static final int IO_BUFFER_SIZE = 4 * 1024;
    private static final int INITIAL_CAPACITY = 32;
    private static final float LOAD_FACTOR = 0.75f;
    
    private int cacheSize = 0;
    private int cacheByteSize = 0;
    
    private final int maxCacheItemSize;
    private long maxCacheByteSize; //limit at which we start pruning oldest images from the cache.
    private final File cacheDir;
    
    /**
     * Access order makes iteration start at the least recently used entry, which flush removes
     * first.
     */
    private final Map<String, String> cachedfileMap =
        Collections.synchronizedMap(new LinkedHashMap<String, String>(INITIAL_CAPACITY, LOAD_FACTOR, true));

    /**
     * Rebuilds the index from the files already on disk. Their order comes from listFiles, not
     * from past use.
     */
    private DiskImageCache(File cacheDir, int maxCacheItemSize, int maxCacheByteSize) { 
    	this.cacheDir=cacheDir; 
        this.maxCacheItemSize = maxCacheItemSize;
        this.maxCacheByteSize = maxCacheByteSize;
        
        cachedfileMap.clear();
        cacheByteSize = 0;
    	
        // this will be the path of cache images
        final File [] cacheElements = cacheDir.listFiles();
        // listFiles returns null when the directory cannot be read; open checks for a writable
        // directory first.
        for(final File cacheElement : cacheElements){
        	cacheByteSize += cacheElement.length();
        	// The file name is the encoded key.
        	cachedfileMap.put(cacheElement.getName(), cacheElement.getAbsolutePath());
        }

        // Prune in case we were closed or crashed before having time to flush
        flush();
    } 
    
    /**
     * Opens a disc image cache
     * @param context for asking the cache dir
     * @param maxCacheItemSize to limit number of items
     * @param maxCacheByteSize to limit the total byte size of the cached items.
     * @return the cache, or null if the cache directory cannot be used
     */
    public static DiskImageCache open(Context context, int maxCacheItemSize, int maxCacheByteSize) {
	        // Returns null, rather than a cache, when the directory is unusable or free space is
	        // not above maxCacheByteSize.
	        final File cacheDir = new File(context.getCacheDir().getPath() + File.separator + "grImageCache");
	        if(!cacheDir.exists()){
	            cacheDir.mkdir();
	        }
            
            // since this is the best we can do, this also prevents null pointer exceptions later on.
            if ((cacheDir.isDirectory()) && (cacheDir.canWrite()) &&
                    (getUsableSpace(cacheDir) > maxCacheByteSize)) {
                return  new DiskImageCache(cacheDir, maxCacheItemSize, maxCacheByteSize);
            }
		return null;
    }

    private static long getUsableSpace(File path) {
      final StatFs stat = new StatFs(path.getPath());
      // The long casts keep the block count times the block size from overflowing int.
      return (long)stat.getBlockSize() * (long)stat.getAvailableBlocks();
    }

    /**
    * Stores the data to the Cache
    * @param url the original key, must remain the same so it can be retrieved
    * @param imgData the image bytes to store
    */    
    public void put(String url, final byte[] imgData) { 

    	synchronized (cachedfileMap) {
    		
    		// The file name is the encoded url, so the key maps to the same file across restarts.
    		String key = getFileKey(url);
    		
    		// An existing entry is kept; a second put for the same url does not overwrite it.
    		if(cachedfileMap.get(key) != null){
    			return; 
    		}
    		
    		try {
    			String carg = getFilePath(url); 
    			writeToFile(imgData, carg);
    			cachedfileMap.put(key,carg );
    			cacheSize=cachedfileMap.size(); 
    			
    			final File file = new File(carg);
    			// The size is read back from disk, so the total counts the bytes actually written.
    			cacheByteSize += file.length();
    			
    			flush();
    		}catch (IOException e) { 
    			Log.e(TAG, "Error in put: " + e.getMessage()); 
    		} 
    	} 
    } 

    /**
     * Removes the eldest entries and their files until the cache is within its limits.
     */
    private void flush(){
    	int bytesDeleted=0;
    	
    	// Removes entries until both the item count and the byte total are within their limits, or
    	// the map is empty.
    	while(cacheSize > maxCacheItemSize || cacheByteSize - bytesDeleted > maxCacheByteSize)
    	{ 
    		//Remove the eldest entry from the map
    		Iterator<Map.Entry<String, String>> iter = cachedfileMap.entrySet().iterator(); 
    		if (iter.hasNext()) {
    			Map.Entry<String, String> eldestEntry = iter.next(); 
    			final File fileToRemove = new File(eldestEntry.getValue()); 
    			bytesDeleted+=fileToRemove.length();
    			cachedfileMap.remove(eldestEntry.getKey());
    			cacheSize = cachedfileMap.size();
    			fileToRemove.delete();	
    		}
    		else
    			break;
    	} 
    	cacheSize = cachedfileMap.size();
    	// The byte total is adjusted once, after the loop, by the sum of the removed file lengths.
    	cacheByteSize -= bytesDeleted; 
    }
    
    /**
     * Checks if a file exists in the cache and returns its contents.
     * @param key original key to look for
     * @return file contents or null
     */
    public byte[] get(String key) {
		byte[] ba=null;
        synchronized (cachedfileMap) {
            // Callers pass the original url; it is encoded the same way as in put.
            key = getFileKey(key);
            final String file = cachedfileMap.get(key);
            if (file != null) {
                // A get counts as a use in the access-ordered map, so this entry is pruned later.
                ba = FileUtils.toByteArray(file);
            } 
            return ba;
        }
    }
    
    /**
     *
     * @param key Original key.
     * @return If the image is in cache.
     */
    public boolean contains(String key) {
        synchronized (cachedfileMap) {
            key = getFileKey(key);
            final String file = cachedfileMap.get(key);

            if (file != null) {
                // The entry can outlive its file, for example if the system clears the cache
                // directory, so the file is checked.
                return new File(file).exists();
            }

            return false;
        }
    }
    
    /**
     * Removes all files from the cache
     */
    public void clear() { 
    	final File[] files = cacheDir.listFiles();
    	// cacheSize is not reset here; flush recomputes it from the map.
    	for (int i = 0; i < files.length; i++)
    		files[i].delete(); 
    	cacheByteSize=0;
        cachedfileMap.clear(); 
    } 
    
    private String getFileKey(String preKey){
        return StringUtils.encode64(preKey);
    } 

    private String getFilePath(String key){
    	return cacheDir.getAbsolutePath() + File.separator + getFileKey(key); 
    }

    /**
     * Writes a file to the disk
     * @param data
     * @param file
     */
    private boolean writeToFile(byte[] data, String file) throws IOException { 
        OutputStream out = null; 
        boolean bEncached=false; 
        
        try {
            // The stream is always closed; if the write fails, an IOException reaches put, which
            // logs it and skips the entry.
            out = new BufferedOutputStream(new FileOutputStream(file), IO_BUFFER_SIZE);
            out.write(data);
            bEncached=true;
            
        } finally { 
            if (out != null ) out.close(); 
        } 
        return bEncached; 
    } 

}
