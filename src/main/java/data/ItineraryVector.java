/*
 * Keeps an ordered itinerary of BrowseableElement objects in memory and mirrors it to the RMS
 * record store "itinerary" as one record of 8-byte ids. The constructor reads record 1 and turns
 * each id back into an element through SmartWorldGuide.getElementById, so swg must be set before
 * byteToVector runs. addElement, removeElementAt and setElementAt change the Vector and then call
 * serialize, which deletes and rebuilds the whole store; size and elementAt only read memory. The
 * recordStore field is the single handle shared by readData, serialize and closeRecordStore.
 */
package data;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotFoundException;

import main.SmartWorldGuide;

public class ItineraryVector
{
	/**
	 * In-memory order of the itinerary; serialize writes ids in this order and byteToVector
	 * restores it.
	 */
	private Vector elementVector;
	
	private final String recordname = "itinerary";

	private SmartWorldGuide swg;
	/**
	 * Handle opened by readData or serialize and closed in their finally blocks; the field keeps
	 * the closed reference afterwards.
	 */
	private RecordStore recordStore; 
	
    public ItineraryVector(SmartWorldGuide swg)
    {
    	this.elementVector = new Vector();
    	this.swg = null;
    	recordStore = null;
    	
    	System.out.println("Assigning SWG");
    	this.swg = swg;
    	
    	System.out.println("Reading data");
    	// b is null when the store does not exist yet or cannot be read, so the itinerary then
    	// starts empty.
    	byte[] b = this.readData();
    	System.out.println("Data read");
    	if(b != null )
    	{
    		this.byteToVector(b);
    	}
    	
    }
    
    public int size()
    {
    	System.out.println("SIZE: " + elementVector.size());
    	
    	return elementVector.size();
    }
    
    public BrowseableElement elementAt(int x)
    {
    	System.out.println("ELEMENT AT");
    	// Casts without a check, so every stored object must be a BrowseableElement.
    	return (BrowseableElement) elementVector.elementAt(x);
    }
    
    public void addElement(BrowseableElement b)
    {
    	System.out.println("ADDELEMENT");
    	elementVector.addElement(b);
    	// Every change rewrites the full record, so an itinerary of n elements costs 8*n bytes per
    	// write.
    	this.serialize();
    }
    
    public void removeElementAt(int x)
    {
    	System.out.println("REMOVEELEMENTAT");
    	elementVector.removeElementAt(x); 
    	this.serialize();	
    }
    
    /**
     * be must be a BrowseableElement, since serialize reads every element back through elementAt
     * and its cast.
     */
    public void setElementAt(Object be, int x)
    {
    	System.out.println("SETELEMENTAT");
    	elementVector.setElementAt(be,x);
    	this.serialize();
    }
    
    /**
     * Closes the store, if one was opened. readData and serialize call it in finally, so that a
     * failure closes it too: the next serialize cannot delete an open store.
     */
    private void closeRecordStore()
    {
    	try
    	{
    		if(recordStore != null)
    			recordStore.closeRecordStore();
    	}
    	catch(RecordStoreException e)
    	{
    		e.printStackTrace();
    	}
    }
    
    /**
     * Returns record 1 of the store, or null on any RecordStoreException; the finally block closes
     * the store even after the early return.
     */
    private byte[] readData()
    {
    	byte[] b = null;
    	try
        {	
    		System.out.println("Opening record store to read...");
            //Open the record store
            recordStore = RecordStore.openRecordStore(recordname, false);
                        
            // The false flag means a missing store is not created: RecordStoreNotFoundException is
            // thrown and the method returns null. Record 1 is the one serialize writes, as it adds
            // a single record to a freshly created store.
            b = recordStore.getRecord(1);
            
            System.out.println("Record store read. [" + b + "]");
            return b;
        }
        catch(RecordStoreFullException e)
        {
            e.printStackTrace();
        }
        catch(RecordStoreNotFoundException e)
        {
            e.printStackTrace();
        }
        catch(RecordStoreException e)
        {
            e.printStackTrace();
        } 
    	finally
    	{
    		closeRecordStore();
    	}
        return null;
    }
    
    /**
     * Reads consecutive 8-byte ids until the buffer is exhausted: a 24-byte record yields three
     * ids, an empty record none. An IOException, such as from a trailing partial id, stops
     * decoding and keeps the elements already added.
     */
    private void byteToVector(byte[] b)
    {
    	System.out.println("BYTETOVECTOR");
    	ByteArrayInputStream bis = new ByteArrayInputStream(b);
    	DataInputStream dis = new DataInputStream(bis);
    	
    	try
    	{
    		while(dis.available() > 0)
    		{
    			long index = dis.readLong();
    			System.out.println("INDEX: " + index);
    			
    			// Relies on swg being assigned, as the constructor does before calling this.
    			BrowseableElement be = swg.getElementById(index);
    			elementVector.addElement(be);
    			System.out.println(be);
    		}
    	} 
    	catch (IOException e)
    	{
    		e.printStackTrace();
    	}
    }
    
    /**
     * Rebuilds the store from scratch: the old store is deleted, a new one created, and the whole
     * Vector written as one record of ids.
     */
    private void serialize()
    {
    	System.out.println("SERIALIZE"); 
    	
    	try
        {
            String[] recStoreNames = RecordStore.listRecordStores();
            // listRecordStores returns null when this suite has no stores at all, so deletion is
            // skipped; if other stores exist but not this one, the not-found exception is printed
            // and creation still goes ahead.
            if(recStoreNames != null)
            {  
                    RecordStore.deleteRecordStore(recordname);
            }    
        }
        //Catch any exceptions from deleting the record store
        catch(RecordStoreNotFoundException e)
        {
            e.printStackTrace();
        }
        catch(RecordStoreException e)
        {
            e.printStackTrace();
        }
        
        // Deleting first makes the new record the store's first, ID 1, which readData expects.
        try
        {
    	   
            //Create a record store and open it
            recordStore = RecordStore.openRecordStore(recordname,true);
            
                      
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);
            
            for( int i = 0 ; i < this.size() ; i++)
            {	
            	BrowseableElement be = this.elementAt(i);
            	
            	// Each id is written as an 8-byte long: three elements give a 24-byte record, and
            	// an empty itinerary writes a zero-length record that byteToVector reads as no
            	// elements.
            	dos.writeLong(be.getId());
            }	
                   
            //Data has been written to bos as a byte array
            System.out.println("Added " + bos.size() + " bytes");
    
            //Retrieve the written data as a byte array
            byte[] b = bos.toByteArray();
            //Add the byte array as a new record to the recordstore
            recordStore.addRecord(b, 0 , b.length );
            System.out.println("Added " +b.length + " bytes to record store");
            
        }
        //Catch any exceptions
        catch(RecordStoreFullException e)
        {
            e.printStackTrace();
        }
        catch(RecordStoreNotFoundException e)
        {
            e.printStackTrace();
        }
        catch(RecordStoreException e)
        {
            e.printStackTrace();
        }
    	catch (IOException e)
    	{
    		e.printStackTrace();
    	}
    	finally
    	{
    		closeRecordStore();
    	}
    	
    }
    
}
