/*
 * Base class that declares a private nested IATM implementation and no public members.
 */
package ATM;

public class Bank {
  
		private class AtmPortType implements IATM {
		  public Boolean isPinCorrect(Integer pin) {
			return null;
		  }
		}
}
