/*
 * Probes the hosts numbered 1 to maxIp of a subnet for reachability and returns the reachable
 * addresses as one string. The scan runs as a FutureTask on a new thread, and the calling thread
 * blocks on its result. Each host gets its own timeout, so the call can take a while.
 */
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
                   description = "Get local Wifi IP. Jan Example - demo.example ",
                   iconName = "http://icons.example/ip2.png",
                   category = ComponentCategory.EXTENSION,
                   nonVisible = true)
@SimpleObject(external = true)
public class ValtaVel extends AndroidNonvisibleComponent implements Component
{
        /**
         * Read by the DesignerComponent annotation as the component's version.
         */
        public static final int VERSION = 1;
        private ComponentContainer container;

          public ValtaVel(ComponentContainer container)
          {
                // The superclass is built from the form that owns the container.
                super(container.$form());
                this.container = container;
          }
  
          @SimpleFunction (description="Get local Wifi IP."
          + "  Set subnet, example: 192.168.1"
          + " Set time to check each IP, example: 200."
          + " Set max numer IP to check, example if you set maxIp = 50, check from ip = 1 to ip = 50.")
          public String checkHosts(String subnet, int timeout, int maxIp)
            {
                // Blocks run on the UI thread, where Android forbids network calls: the hosts are
                // probed on a thread of their own, and the block waits for the result.
                FutureTask<String> probe = new FutureTask<String>(new Callable<String>()
                {
                  public String call()
                  {
                String salida="";
                for (int i = 1; i <= maxIp; i++)
                {
                  // The subnet must be given without a trailing dot, or the address gets two dots.
                  String host = subnet + "." + i;
                  try{
                      // isReachable waits up to timeout milliseconds for each host, so the worst
                      // case is maxIp times timeout. For example, 50 hosts at 200 ms is 10
                      // seconds.
                      if (InetAddress.getByName(host).isReachable(timeout))
                      {
                          // Each hit is prefixed with a newline, so a non-empty result starts with
                          // "\n".
                          salida+="\n"+host;
                      }
                      }catch (IOException ex)
                      {
                          // Hosts that cannot be resolved or probed are skipped
                      }
                }
                return salida;
                  }
                });
                // The thread runs the task once, and get below blocks until the loop finishes.
                new Thread(probe).start();
                try
                {
                    return probe.get();
                }
                catch (ExecutionException ex)
                {
                    // A negative timeout's IllegalArgumentException reaches the caller, as it did on one thread
                    throw (RuntimeException) ex.getCause();
                }
                catch (InterruptedException ex)
                {
                    // Resets the interrupt flag that was cleared when the exception was thrown, so
                    // code further up can still see it.
                    Thread.currentThread().interrupt();
                    throw new RuntimeException(ex);
                }
            } 
}
