/*
 * Writes one downloaded content file at a time and provides static helpers for file writes,
 * deletion, existence checks and storage-space queries. The expected order is setFilename(), then
 * prepareDownloadNormalContent() or prepareDownloadMediaContent(), then repeated write() calls,
 * then close(). The prepare methods check free space, open m_outStream (in append mode when a
 * partial file exists) and return how many bytes are already on disk, so a download can continue
 * from there. close() releases the stream and descriptor and forgets the file. Instance methods
 * raise DownloaderException with DLCONSTS codes, while the static helpers only log or print their
 * failures.
 */
package com.skt.skaf.TSCINSTALL.downloader;

import android.content.Context;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.StatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;

/**
 * 파일관리 클래스
 * 
 *
 */
public class FileManager
{		
    /**
     * Opened by a prepare method and released by close(); write() depends on it being open.
     */
    private FileOutputStream		        m_outStream;
    private File					        m_contentFile = null;
    /**
     * Set only when a fresh file on main storage is opened through a ParcelFileDescriptor; close()
     * releases it after the stream.
     */
    private ParcelFileDescriptor	        m_pfd;

    private Context                         m_context;

    /**
     * 컨텍스트 설정
     */
    public void setContext(Context context)
    {
        m_context = context;
    }

    /**
     * Must be called before a prepare method, which dereferences m_contentFile. It must be called
     * again after each close(), because close() clears that field.
     */
    public void setFilename(String filename)
    {
        m_contentFile = new File(filename);
    }	
    
    /**
     * 컨텐츠 다운로드시 준비관련 처리 수행 함수 
     * @intReq 다운로드하려는 컨텐츠의 파일 사이즈
     * @nStorageArea 저장하려는 컨텐츠의 메모리 타입
     */
    public long prepareDownloadNormalContent(long intReq, int nStorageArea) throws DownloaderException
    {   
        DLTrace.Debug(">> FileManager::prepareDownloadNormalContent()");
        
        // An exception from getAvailableSize, such as no SD card support or an unknown area,
        // passes through with its own code because this call is outside the try block.
        long nCurrentCapacity = getAvailableSize(nStorageArea);
        
        // Only the bytes still missing must fit. For example, intReq of 50 MB with 20 MB already
        // on disk needs 30 MB, so with 25 MB free this throws ERROR_FILE_SHORT_STORAGE_DOWN.
        if((intReq - getExistFileSize()) > nCurrentCapacity)
        {
            DLTrace.Error("ContentDelivery::saveContent - not enough memory space.");
            throw new DownloaderException(DLCONSTS.ERROR_FILE_SHORT_STORAGE_DOWN, "not enough memory space");
        }
        
        try
        {	
            File dir = new File(m_contentFile.getParent());

            DLTrace.Debug("++ m_contentFile : " + m_contentFile);
            DLTrace.Debug("++ m_contentFile.getParent() : " + m_contentFile.getParent());
            
            if (!dir.exists())
            {	
                // On main storage, Context.getDir creates the app's apps directory if it is
                // absent, and mkdirs is then applied to that directory instead of the content
                // file's parent.
                if (nStorageArea == DLCONSTS.STORAGE_MAIN)
                {
                    dir = m_context.getDir("apps", Context.MODE_WORLD_READABLE);
                    
                    DLTrace.Debug("FileManager::prepare - dir : " + dir.getPath());
                }
                
                dir.mkdirs();
            } 
            
            long exist = getExistFileSize();	
            
            // A non-empty partial file is reopened for appending, so new bytes follow the existing
            // ones, and its length is returned as the resume offset.
            if (exist > 0)
            {
                m_outStream = new FileOutputStream(m_contentFile, true);
            } 
            else 
            {
                if (nStorageArea == DLCONSTS.STORAGE_MAIN)
                {						
                    // The flags create or truncate the file and open it world-readable. m_pfd
                    // keeps the descriptor alive for the stream until close().
                    m_pfd = ParcelFileDescriptor.open(m_contentFile, ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE | ParcelFileDescriptor.MODE_APPEND | ParcelFileDescriptor.MODE_WORLD_READABLE);
                    m_outStream = new FileOutputStream(m_pfd.getFileDescriptor());
                } 
                else 
                {
                    m_outStream = new FileOutputStream(m_contentFile);
                }
                // A missing or empty file starts from offset 0, which matches the truncation or
                // creation just done.
                exist = 0;
            }

            return exist;
        } 
        catch(Exception e)
        {
            e.printStackTrace();
            // Any failure while creating directories or opening the file is reported as
            // ERROR_FILE_OPEN_FAIL, and the stack trace is printed.
            throw new DownloaderException(DLCONSTS.ERROR_FILE_OPEN_FAIL, "can't open file for write");
        }
    }	
    
    /**
     * Uses the same space check, directory handling and resume logic as
     * prepareDownloadNormalContent. The difference is that a fresh file is always opened with a
     * plain FileOutputStream whatever the storage area, so m_pfd is left untouched.
     */
    public long prepareDownloadMediaContent(long intReq, int nStorageArea) throws DownloaderException
    {   
        DLTrace.Debug(">> FileManager::prepareDownloadMediaContent()");
        
        long nCurrentCapacity = getAvailableSize(nStorageArea);

        if((intReq - getExistFileSize()) > nCurrentCapacity)
        {
            DLTrace.Error("ContentDelivery::saveContent - not enough memory space.");
            throw new DownloaderException(DLCONSTS.ERROR_FILE_SHORT_STORAGE_DOWN, "not enough memory space");
        }
        
        try
        {	
            File dir = new File(m_contentFile.getParent());

            DLTrace.Debug("++ m_contentFile : " + m_contentFile);
            DLTrace.Debug("++ m_contentFile.getParent() : " + m_contentFile.getParent());
            
            if (!dir.exists())
            {	
                if (nStorageArea == DLCONSTS.STORAGE_MAIN)
                {
                    dir = m_context.getDir("apps", Context.MODE_WORLD_READABLE);
                    
                    DLTrace.Debug("FileManager::prepare - dir : " + dir.getPath());
                }
                
                dir.mkdirs();
            } 
            
            long exist = getExistFileSize();	
            
            if (exist > 0)
            {
                m_outStream = new FileOutputStream(m_contentFile, true);
            } 
            else 
            {
                m_outStream = new FileOutputStream(m_contentFile);
                exist = 0;
            }

            return exist;
        } 
        catch(Exception e)
        {
            e.printStackTrace();
            throw new DownloaderException(DLCONSTS.ERROR_FILE_OPEN_FAIL, "can't open file for write");
        }
    }	
    
    /**
     * 파일 생성
     * @strPath 파일경로
     * @strContent 내용
     */
    public static void writeString(String strPath, String strContent)
    {
        DLTrace.Debug(">> FileManager::writeString()");
        DLTrace.Debug("++ strPath=%s", strPath);
        
        try
        {
            File file = new File(strPath);
            File fileParent = new File(file.getParent());

            if (!fileParent.exists())
                fileParent.mkdirs();
            
            
            ParcelFileDescriptor fileDes = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE | ParcelFileDescriptor.MODE_APPEND | ParcelFileDescriptor.MODE_WORLD_READABLE);
            FileWriter fw = new FileWriter(fileDes.getFileDescriptor());
            try
            {
                fw.write(strContent);
                fw.flush();
            }
            finally
            {
                fw.close();
                fileDes.close();
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * 파일 생성
     * @strPath 파일경로
     * @byay 내용
     */
    public static void writeBytes(String strPath, byte[] byay)
    {
        DLTrace.Debug(">> FileManager::writeBytes()");
        DLTrace.Debug("++ strPath=%s", strPath);
        
        try
        {    
            File file = new File(strPath);
            File fileParent = new File(file.getParent());

            if (!fileParent.exists())
                fileParent.mkdirs();
            
            
            ParcelFileDescriptor fileDes = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE | ParcelFileDescriptor.MODE_APPEND | ParcelFileDescriptor.MODE_WORLD_READABLE);
            FileOutputStream fos = new FileOutputStream(fileDes.getFileDescriptor());
            try
            {
                fos.write(byay);
            }
            finally
            {
                fos.close();
                fileDes.close();
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Size in bytes of the current content file, or 0 when it does not exist yet.
     */
    private long getExistFileSize()
    {
        if (m_contentFile.exists())
        {
            return m_contentFile.length();
        } 
        else 
        {
            return 0;
        }
    }
    
    /**
     * Throws ERROR_FILE_NOT_EXIST when no file name is set, which is also the case after close().
     */
    public String getFilename() throws DownloaderException
    {
        
        if (m_contentFile == null)
        {
            DLTrace.Debug("FileManager::getFilename - file not exist.");
            throw new DownloaderException(DLCONSTS.ERROR_FILE_NOT_EXIST, "file not exist");
        }
        return m_contentFile.getPath();
    }
    
    /**
     * 내부 메모리 전체 사이즈
     * @return 내부 메모리 전체 사이즈
     */
    public static long getTotalInternalMemorySize()
    {
        DLTrace.Debug(">> EPUtilSys::getTotalInternalMemorySize()");
        
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long lRetVal = 0;
        
        long lBlockSize = stat.getBlockSize();
        long ltotalBlocks = stat.getBlockCount();
        
        lRetVal = lBlockSize * ltotalBlocks;
        
        DLTrace.Debug("-- return( lRetVal=%l )", lRetVal);
        return lRetVal;
    }
    /**
     * 가용 사이즈
     * @param nStorageArea 가용 사이즈 설정
     * @return 가용 사이즈
     * @throws DownloaderException
     */
    public static long getAvailableSize(int nStorageArea) throws DownloaderException
    {
        long lSize = 0;
        
        switch(nStorageArea)
        {
        case DLCONSTS.STORAGE_MAIN:
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());

            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            
            // Main storage holds back 10 MB. For example, 3000 free blocks of 4096 bytes give
            // 12,288,000 minus 10,485,760, which is 1,802,240 bytes, and any result below the
            // reserve is clamped to 0.
            final long useSystem = 10 * 1024 * 1024;        // 10Mbyte
            
            lSize = (blockSize * availableBlocks) - useSystem;
            if(lSize < 0)
                lSize = 0;
            break;
        case DLCONSTS.STORAGE_SUB:
            lSize = DLUtility.getAvailableSubMemorySize();
            break;
        case DLCONSTS.STORAGE_SDCARD: 
            if (!DLUtility.isSupportExternalMemory()) 
            {
                DLTrace.Debug("FileManager::getAvailableSize - not support sd card.");
                throw new DownloaderException(DLCONSTS.ERROR_FILE_NOT_SUPPORT_SD_CARD, "not support sd card");
            }
            final String strPath = DLUtility.getExternalMemoryPath();
            final StatFs mem = new StatFs(strPath);
            final long free_mem_blocks = mem.getAvailableBlocks();
            final long block_size = mem.getBlockSize();
            lSize = free_mem_blocks * block_size;
            break;
            
        default:
            DLTrace.Debug("FileManager::getAvailableSize - wrong argument.");
            throw new DownloaderException(DLCONSTS.ERROR_WRONG_ARGUMENT, "wrong argument");
        }

        return lSize;
    }

    /**
     * 컨텍스트 설정
     */
    public FileManager(Context context)
    {
        m_context = context;
    }

    /**
     * 데이터 쓰기 
     */	
    public void write(byte[] data) throws DownloaderException
    {		
        // Writes the whole array; a null array throws NullPointerException before any check.
        write(data, 0, data.length);
    }
    
    /**
     * 데이터 쓰기 
     */
    public void write(byte[] data, int offset, int length) throws DownloaderException
    {
        // Only the file name is checked here. If no prepare call opened m_outStream, the resulting
        // exception is caught below and reported as ERROR_FILE_WRITE_FAIL.
        if (m_contentFile == null)
        {
            DLTrace.Debug("FileManager::getFilename - file not exist.");
            throw new DownloaderException(DLCONSTS.ERROR_FILE_NOT_EXIST, "file not exist");
        }
        
        try
        {
            m_outStream.write(data, offset, length);
        }
        catch(Exception e)
        {
            DLTrace.Debug("FileManager::write - file write exception.");
            
            // The message of the original exception is kept as the DownloaderException message.
            throw new DownloaderException(DLCONSTS.ERROR_FILE_WRITE_FAIL, e.getMessage());
        }
    }

    /**
     * 파일 닫기
     */
    public void close() throws DownloaderException
    {		
        // Releases the stream, then the descriptor, then clears the file reference, so the next
        // download needs setFilename() again. If a close throws, the fields not yet cleared keep
        // their values and ERROR_FILE_WRITE_FAIL is raised.
        try
        {
            if (m_outStream != null)
            {
                m_outStream.close();
            }
            m_outStream = null;
            m_contentFile = null;
            
            if (m_pfd != null)
            {
                m_pfd.close();
            }
            m_pfd = null;
        }
        catch(Exception e)
        {
            DLTrace.Debug("FileManager::close - file close exception.");
            
            throw new DownloaderException(DLCONSTS.ERROR_FILE_WRITE_FAIL, "file close error");
        }
    }
    /**
     * 파일 삭제
     * @param file 파일 객체
     * @return 삭제 성공 여부
     * @throws DownloaderException
     */
    public boolean removeFile(File file) throws DownloaderException
    {
        // A null file throws ERROR_FILE_NOT_EXIST. Otherwise the method returns File.delete's
        // result, and any exception is printed and reported as false.
        if (file == null)
        {
            DLTrace.Debug("-- file not exist.");
            throw new DownloaderException(DLCONSTS.ERROR_FILE_NOT_EXIST, "file not exist");
        }
        
        boolean isDeleted = false;
        
        try
        {
            isDeleted = file.delete();
        } catch(Exception e)
        {
            e.printStackTrace();
        }
        
        return isDeleted;
    }
    /**
     * 파일 삭제
     * @strPath 파일 경로
     */	
    public static void removeFile(String strPath)
    {
        DLTrace.Debug(">> FileManager::removeFile()");
        DLTrace.Debug("++ strPath=%s", strPath);
            
        try
        {
            File file = new File(strPath);	    	
            
            // A failed delete, including one for a missing file, is only logged.
            if(file.delete() == false)
            {
                DLTrace.Error("++ [ERROR] Delete File Fail....--;;"+strPath);
            }    		
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    
    public void removeEBookMetaFile(DownloadItem item)
    {
        DLTrace.Debug(">> FileManager::removeEBookMetaFile()");
        DLTrace.Debug("++ item=%s", item.strFilepath);
    }
    /**
     * 동일 파일 존재여부
     * @strPath 파일 경로
     * @return 동일 파일 존재여부
     */	
    public static boolean isExist(String strPath)
    {
        DLTrace.Debug(">> FileManager::isExist()");
        DLTrace.Debug("++ strPath=%s", strPath);
        
        // Treats a zero-length file as absent and deletes it as a side effect; any exception also
        // yields false.
        boolean bExist = false;
        
        try
        {
            File file = new File(strPath);
            long lSize = file.length();
            DLTrace.Debug("++ lSize : " + lSize);
            
            bExist = file.exists();
            if(bExist)
            {
                // 0Byte 일경우 해당 파일을 지우고 파일이 없는것으로 판단하도록 한다.
                if(file.length() <= 0)
                {
                    bExist = false;
                    file.delete();
                }
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();    		
            bExist = false;
        }
        
        DLTrace.Debug("-- return( " + bExist + " )");
        return bExist;
    }	
    
    /**
     * Builds a file name of the form title.quality.ext from the content title. Returns null when
     * the title is null or empty, when the extension is an archive type, or when an exception
     * occurs.
     */
    public String getReplacedFilename(String original, String title, String strQuality)
    {

        DLTrace.Debug(">> FileManager::getReplacedFilename()");
        DLTrace.Debug("++ original=%s", original);
        DLTrace.Debug("++ title=%s", title);
        DLTrace.Debug("++ strQuality=%s", strQuality);
        
        String replaced = null;
        if ((title == null) || (title.length() == 0))
            return replaced;
        String filename = original;
        try
        {
            String ext = "";
            
            DLTrace.Debug("++ filename : " + filename);
            // 동영상의 경우
            if(
               (filename.toLowerCase().indexOf("dcf") != -1) ||
               (filename.toLowerCase().indexOf("mp4") != -1)
              ) 
            {             
                int len = filename.length();
                // Looks for a dot only among the last five characters, so extensions of up to four
                // characters are found. For example, movie.mp4 has length 9 and its dot at index
                // 5, which gives mp4.
                for (int i = (len - 1); i >= 0; --i) 
                {
                    if (i < (len - 5))
                        break;
                    if (filename.charAt(i) == '.') 
                    {
                        ext = filename.substring(i + 1);
                        break;
                    }
                }
            }
            
            // A name whose extension is tar, zip, alz, rar or jar, compared case-insensitively,
            // gets no replacement name.
            if (ext.equalsIgnoreCase("tar")) 
            {
                return replaced;
            } 
            
            else if (ext.equalsIgnoreCase("zip")) 
            {
                return replaced;
            }
            
            else if (ext.equalsIgnoreCase("alz")) 
            {
                return replaced;
            }
            else if (ext.equalsIgnoreCase("rar")) 
            {
                return replaced;
            }
            else if (ext.equalsIgnoreCase("jar")) 
            {
                return replaced;
            }

            DLTrace.Debug("Original Title : " + title);
            
            // Replaces the characters / : * ? " < > | in the title with underscores. For example,
            // title A:B with quality HD and ext mp4 gives A_B.HD.mp4.
            final String pattern = "[\\/:*?\"<>|]";
            
            String replacedTitle = title;
            
            replacedTitle = replacedTitle.replaceAll(pattern, "_");
            
            DLTrace.Debug("Replaced Title : " + replacedTitle);

            replaced = replacedTitle + "." + strQuality + "." + ext;
            
            DLTrace.Debug("Replaced Filename : " + replaced);

        } catch(Exception e)
        {
            DLTrace.Debug("Rename FAIL : " + e.getMessage());
            replaced = null;
        }
        
        return replaced;
    }
    /**
     * 파일이름 변경
     * @param name 변경할 파일이름
     */
    public void rename(String name)
    {
        // Does nothing when no file is set. The boolean from renameTo is ignored, and
        // m_contentFile still names the old path afterwards, so getFilename() keeps returning it.
        if (m_contentFile != null)
        {
            File nf = new File(name);
            m_contentFile.renameTo(nf);
        }
    }


}
