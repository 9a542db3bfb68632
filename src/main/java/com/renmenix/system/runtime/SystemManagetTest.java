/*
 * A manual load check for login. main starts ten threads. Each thread reads the same
 * "name,password" file, builds its own SystemManagerProxy and calls login with appID "3" for each
 * line, printing the result with the password masked.
 */
package com.renmenix.system.runtime;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class SystemManagetTest extends Thread {
 
    String filepath="C:\\User.txt";
    BufferedReader reader=null;
    File file=new File(filepath);
 
   public void run() {
    
    try {
      reader = new BufferedReader(new FileReader(file));
      String temp=null;
      SystemManagerProxy sysManager= new SystemManagerProxy();
      while ((temp = reader.readLine()) != null) {
        // Only lines with exactly two fields are used. "a,b,c" gives three fields and is skipped,
        // and so is "a,", because split drops trailing empty strings and leaves one field.
        String[] fields = temp.split(",");
        if(fields.length==2){
                String username = fields[0];
                String pass = fields[1];
                String appID = "3";
                String aulth =sysManager.login(username, pass, appID);
                System.out.println(username+" : ****** "+aulth);
        }
      }
    } catch (Exception e) {
      // Any error ends this thread's pass through the file; the finally block still closes the
      // reader.
      e.printStackTrace();
     
    } finally {
      try {
        if(reader!=null) reader.close();
       
      } catch (IOException e) {
        e.printStackTrace();
      }   
    }
   }
 
 
   public static void main(String[] args) {
     
    // Threads are started but not joined, so main returns while they are still running.
    for(int i=0;i<10;i++){
      Thread t=new SystemManagetTest();
      
      System.out.println("Thread"+(i+1));
     
      
       try{
         t.start();
      } catch (Exception e) {
      }
    }
   }
 
}
