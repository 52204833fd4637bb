/*
 * Lets the test adapter drive a BankImpl by reflection. Its hardware is a proxy that turns each
 * display back into a TRI call on the adapter. `doCall` resolves a public method by signature name
 * and decoded parameter classes, invokes it, and re-encodes the arguments into the reply and the
 * result as the return parameter.
 */
package com.norlator.ttcn.tri;

import ATM.BankImpl;
import ATM.IHardware;

import de.tu_berlin.cs.uebb.ttcn.tri.TriParameterListImpl;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.etsi.ttcn.tri.TriComponentId;
import org.etsi.ttcn.tri.TriParameter;
import org.etsi.ttcn.tri.TriParameterList;
import org.etsi.ttcn.tri.TriPortId;

public class BAProxy {

	private BankImpl sut;
	private BACodec codec;

	public BAProxy(BAAdapter adapter) {
		sut = new BankImpl(new HardwareProxy(adapter));
		codec = new BACodec(adapter);
	}

	// It performs the actual execution of the call
	public TriParameter doCall(String componentName, String signatureName, 
			TriParameterList paramValueList, TriParameterList reply) {
		// This runs outside the try, so exceptions from decoding the types reach the caller.
		Class[] paramTypesList = codec.getParameterTypes(paramValueList);
		try {
			Method method = BankImpl.class.getMethod(signatureName, paramTypesList);
			if (method != null) {
				Object[] paramValues = codec.getArguments(paramValueList);
				// If the invoked method returns null, `getParameter` throws; the general catch
				// then ends with null.
				Object retValue = method.invoke(sut, paramValues);
				// The reply contains all argument values of the call
				for (int i = 0; i < paramValues.length; i++) {
					reply.add(codec.getParameter(paramValues[i]));
				}
				return codec.getParameter(retValue);
			}
			return null;
		} catch (NoSuchMethodException e) {
			// Each failure is printed and ends with null, which the adapter turns into an error
			// status.
			System.out.println(e);
		} catch (IllegalAccessException e) {
			System.out.println(e);
		} catch (InvocationTargetException e) {
			System.out.println(e);
		} catch (Exception e) {
			System.out.println(e);
		}
		return null;
	}

	public void doReply(String componentName, TriParameterList paramValueList,
			TriParameter retValue) {

	}
	
	class HardwareProxy implements IHardware {
	
		private BAAdapter adapter;
		
		public HardwareProxy(BAAdapter adapter) {
			this.adapter = adapter;
		}
		
		@Override
		public void display(String message) {
	        // The message is forwarded only when triMap has registered a system port named
	        // "atmPort" and a component port named "hwCom"; otherwise it is dropped.
	        TriPortId sysPort = adapter.getSysPort("atmPort");
	        TriPortId compPort = adapter.getTcPort("hwCom");
	        if (sysPort != null && compPort != null) {
	                TriAddressImpl address = new TriAddressImpl("address".getBytes());
	                // retrieves the component from the port
	                TriComponentId destId = compPort.getComponent();
	                TriSignatureIdImpl signatureId = new TriSignatureIdImpl("display__");
	                TriParameterList parameters = new TriParameterListImpl(null);

	                parameters.add(codec.getParameter(message));

	                // This runs on the display thread and enqueues a "display__" call with the
	                // message as its only charstring argument.
	                adapter.getCall(sysPort, address, destId, signatureId, parameters);
	        }
		}
	
	}
}
