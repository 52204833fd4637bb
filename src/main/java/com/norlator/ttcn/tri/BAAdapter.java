package com.norlator.ttcn.tri;

import de.tu_berlin.cs.uebb.muttcn.runtime.RB;
import de.tu_berlin.cs.uebb.ttcn.tri.TriParameterListImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.etsi.ttcn.tci.TciCDProvided;
import org.etsi.ttcn.tri.TriAddress;
import org.etsi.ttcn.tri.TriComponentId;
import org.etsi.ttcn.tri.TriParameter;
import org.etsi.ttcn.tri.TriParameterList;
import org.etsi.ttcn.tri.TriPortId;
import org.etsi.ttcn.tri.TriPortIdList;
import org.etsi.ttcn.tri.TriSignatureId;
import org.etsi.ttcn.tri.TriStatus;
import org.etsi.ttcn.tri.TriTestCaseId;

/**
 * This class represents the main part of the adapter. It extends the abstract
 * class {@link TestAdapter} by adding a concrete implementation of the
 * {@link ExternalFunctionsDefinition}.
 *
 */
public class BAAdapter extends TestAdapter {
	
	private BAProxy proxy;
	/**
	 * Keys are TSI-typed ports. Each key holds its distinct component ports, in the order they
	 * were mapped.
	 */
	public Map<TriPortId, List<TriPortId>> mappedPorts = new HashMap<>();

	/**
	 * Creates an adapter together with its proxy to the system under test.
	 */
	public BAAdapter() {
		proxy = new BAProxy(this);
	}

	@Override
	public TriStatus triExecuteTestcase(TriTestCaseId testcaseId, TriPortIdList parameters) {
		return super.triExecuteTestcase(testcaseId, parameters);
	}
	  
     public TriStatus triCall(TriComponentId componentId, TriPortId tsiPortId, TriAddress destAddr,
     TriSignatureId signatureId, TriParameterList parameterList) {
             // retrieves and assigns the respective elements
        	 String componentName = componentId.getComponentTypeName();
             String signatureName = signatureId.getSignatureName();
             TriSignatureId replySignatureId = new TriSignatureIdImpl(signatureName);
             // doCall fills this with the call's argument values, which are sent back with the
             // reply.
             TriParameterList params = new TriParameterListImpl(null);
             // executes the call
             TriParameter ret = proxy.doCall(componentName, signatureName, parameterList, params);
             // doCall returns null when the call failed: no reply, an error status
             if (ret == null)
                     return new TriStatusImpl(TriStatus.TRI_ERROR);
             // puts the reply to the queue
             Cte.triEnqueueReply(tsiPortId, new TriAddressImpl(new byte[] {}), componentId, replySignatureId, params, ret);
             return new TriStatusImpl();
     }
	
	  public void getCall(TriPortId destPortId, TriAddress destAddr, TriComponentId senderId,
	      TriSignatureId signatureId, TriParameterList parameterList) {
	    // put call to queue
	    Cte.triEnqueueCall(destPortId, destAddr, senderId, signatureId, parameterList);
	}
	  
	  public TciCDProvided getCodec(String codecname) {
		  // The codec name is ignored; every lookup returns the codec registered as ExtFuncCodec.
		  return codecs.get("ExtFuncCodec");
	  }
  
	@Override
	public TriStatus triSAReset() {
		return super.triSAReset();
	}
	
   @Override
   public TestAdapter setRB(RB rb) {
           super.setRB(rb);
           // The external functions need the RB, so they can only be registered once it is set.
           this.addExternalFunctionImpl(new BAExternalFunctions(rb));
           return this;
   }
   
   public TriStatus triMap(TriPortId compPortId, TriPortId tsiPortId) {
       // retrieves the port types
   	String compPortType = compPortId.getPortTypeName();
       String tsiPortType = tsiPortId.getPortTypeName();
       // the port whose type contains "TSI" becomes the key of the mapping
       if (!compPortType.contains("TSI") && tsiPortType.contains("TSI"))
               addMappedPort(tsiPortId, compPortId);
       else if (compPortType.contains("TSI") && !tsiPortType.contains("TSI"))
               addMappedPort(compPortId, tsiPortId);
       return new TriStatusImpl();
   }
   
   private void addMappedPort(TriPortId key, TriPortId value) {
       List<TriPortId> ports = mappedPorts.get(key);
       if (ports == null) {
               ports = new ArrayList<TriPortId>();
               mappedPorts.put(key, ports);
       }
       // A repeated mapping of the same pair adds nothing.
       if (!ports.contains(value))
               ports.add(value);
   }
   
   /**
    * Returns the system port from a given port name
    * @param portName port name
    * @return port if found, otherwise null
    */
   public TriPortId getSysPort(String portName) {
           // Linear scan. If several keys share a port name, HashMap iteration order decides which
           // one is returned.
           Set<TriPortId> keys = mappedPorts.keySet();
           if (keys != null) {
                   for (TriPortId key : keys) {
                           if (key.getPortName().equals(portName)) 
                                   return key;
                   }
           }
           return null;
   }
   
   /**
    * Returns the test component port from a given port name
    * @param portName port name
    * @return port if found, otherwise null
    */
   public TriPortId getTcPort(String portName) {
           // Searches every component list; with duplicate names, the first hit in HashMap order
           // wins.
           for (List<TriPortId> values : mappedPorts.values()) {
                   for (TriPortId value: values) {
                           if (value.getPortName().equals(portName))
                                   return value;
                   }
           }           
           return null;
   }	

}
