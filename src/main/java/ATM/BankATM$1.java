package ATM;

/* package access */
class BankATM$1 {
}
