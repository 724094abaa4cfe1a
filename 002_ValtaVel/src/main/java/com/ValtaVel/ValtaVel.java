package com.ValtaVel;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;

import java.io.IOException;
import java.net.InetAddress;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

@DesignerComponent(version = ValtaVel.VERSION,
    description = "Get local Wifi IP. Jane Doe - samplesite.example ",
    category = ComponentCategory.EXTENSION,
    nonVisible = true,
	// Icon URL
    iconName = "http://icons.example/ip2.png")

    @SimpleObject(external = true)

public class ValtaVel extends AndroidNonvisibleComponent implements Component {
    public static final int VERSION = 1;
    private ComponentContainer container;

    public ValtaVel(ComponentContainer container){
          super(container.$form());
          this.container = container;
    }  

    @SimpleFunction(description = "Get local Wifi IP. "
        + " Set subnet, example: 192.168.1"
     	+ " Set time to check each IP, example: 200."
     	+ " Set max numer IP to check, example if you set maxIp = 50, check from ip = 1 to ip = 50.")
    public String checkHosts(String subnet, int timeout, int maxIp){
	    // Blocks run on the UI thread, where Android forbids network calls: the hosts are probed on
	    // a thread of their own, and the block waits for the result.
	    FutureTask<String> probe = new FutureTask<String>(new Callable<String>() {
	      public String call() {
		String salida = "";

	    // Hosts are probed one after another, so a call can block for up to maxIp times timeout
	    // milliseconds. For example, 50 hosts at 200 ms can take 10 seconds. A maxIp below 1
	    // returns an empty string.
	    for (int i=1;i<=maxIp;i++){
	        String host = subnet + "." + i;
	        try{
		        InetAddress inet = InetAddress.getByName(host);
		        if (inet.isReachable(timeout)){
		        	// Every reachable host is prefixed with a newline, so a non-empty result
		        	// starts with one.
		        	salida += "\n" + host;
		        }
	        }catch(IOException exception){
	        	// hosts that cannot be checked are skipped
	        }
	    }
		return salida;
	      }
	    });
	    new Thread(probe).start();
	    try{
	        return probe.get();
	    }catch(ExecutionException exception){
	        // a negative timeout's IllegalArgumentException reaches the caller, as it did on one thread
	        throw (RuntimeException) exception.getCause();
	    }catch(InterruptedException exception){
	        Thread.currentThread().interrupt();
	        throw new RuntimeException(exception);
	    }
    }

}
