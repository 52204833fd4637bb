/*
 * Bank subclass that forwards each PIN check to a nested IATM, which stores a fixed message,
 * starts a thread that passes it to the hardware, and answers true.
 */
package ATM;

public class BankImpl extends Bank {

	private IHardware hwe;
	
	private AtmPortType atmPort = null;
	
	public BankImpl(IHardware hwe) {
		atmPort = new AtmPortType();
		this.hwe = hwe;
	}
	
	private String message;
	
	public Boolean isPinCorrect(Integer pin) {
		return atmPort.isPinCorrect(pin);
	}
	
	class ShowMessageThread implements Runnable {
		@Override
		public void run() {
			hwe.display(message);
		}
	}
	
	private class AtmPortType implements IATM {
	  public Boolean isPinCorrect(Integer pin) {
	    message = "hello";
	    new Thread(new ShowMessageThread()).start();
		  return true;
		  
		}
	}
}
