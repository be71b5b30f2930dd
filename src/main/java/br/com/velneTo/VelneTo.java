/*
 * Builds the game window: a pizza-image board with 24 square labels laid out in a ring, a
 * clickable die, text lines for the card and the collected ingredients, and an Options menu to
 * connect, start and disconnect. Menu and die clicks are passed to the AtorJogador created in the
 * constructor. That object calls back the dialog, icon and label accessors here to ask for names
 * and to show moves and results. labelPosicao maps square numbers to their labels, so the player
 * logic can paint pawns by position. Menu items are switched on and off to follow the connection
 * state.
 */
package br.com.velneTo;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JDesktopPane;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

public class VelneTo extends javax.swing.JFrame {
    
    /**
     * Created with this window as its callback target for dialogs, icons and labels.
     */
    protected AtorJogador atorJogador;    
    /**
     * Pawn icons: jogador1 is this player, jogador2 the opponent, and jogadores both pawns on one
     * square.
     */
    ImageIcon jogador1;
    ImageIcon jogador2;
    ImageIcon jogadores;

    public VelneTo() {
        
        initComponents();
        // initComponents runs first, so the labels the player logic paints on already exist. The
        // icons load from the classpath afterwards and are read only on later events.
        this.atorJogador = new AtorJogador(this);        
        this.jogador1 = new ImageIcon(getClass().getResource("/imagens/peao1.png")); 
        this.jogador2 = new ImageIcon(getClass().getResource("/imagens/peao2.png"));
        this.jogadores = new ImageIcon(getClass().getResource("/imagens/peao3.png"));        
    }
    
    public ImageIcon getJogador1() {
        return jogador1;
    }

    public void setJogador1(ImageIcon jogador1) {
        this.jogador1 = jogador1;
    }

    public ImageIcon getJogador2() {
        return jogador2;
    }

    public void setJogador2(ImageIcon jogador2) {
        this.jogador2 = jogador2;
    }

    public ImageIcon getJogadores() {
        return jogadores;
    }

    public void setJogadores(ImageIcon jogadores) {
        this.jogadores = jogadores;
    }
    
    /**
     * Indexed by square number: slots 1 to 24 are filled in initComponents, while slot 0 and slots
     * 25 to 29 stay null. Field initializers run before the constructor body, so the array exists
     * when initComponents fills it.
     */
    JLabel labelPosicao[] = new JLabel[30] ;

    public JLabel[] getLabelPosicao() {
        return labelPosicao;
    }

    public void setLabelPosicao(JLabel[] labelPosicao) {
        this.labelPosicao = labelPosicao;
    }
    
    /**
     * Places every component at fixed pixel positions on one panel; pack then sizes the frame to
     * fit that panel.
     */
    private void initComponents() {

        jMenuItem1 = new javax.swing.JMenuItem();
        
        // Painting is overridden to draw the pizza image from the panel's top-left corner at its
        // natural size. The image is loaded once, when the panel is built.
        JDesktopPane panelPrincipal = new JDesktopPane(){
            Image im = new ImageIcon(getClass().getResource("/imagens/pizza.png")).getImage();            
            public void paintComponent(Graphics g){
                g.drawImage(im, 0, 0, this);
            }
        };
        
        labelPrincipal = new JLabel();
        
        posicao1 = new javax.swing.JLabel();
        posicao2 = new javax.swing.JLabel();
        posicao3 = new javax.swing.JLabel();
        posicao4 = new javax.swing.JLabel();
        posicao5 = new javax.swing.JLabel();
        posicao6 = new javax.swing.JLabel();
        posicao7 = new javax.swing.JLabel();
        posicao8 = new javax.swing.JLabel();
        posicao9 = new javax.swing.JLabel();
        posicao10 = new javax.swing.JLabel();
        posicao11 = new javax.swing.JLabel();
        posicao12 = new javax.swing.JLabel();
        posicao13 = new javax.swing.JLabel();
        posicao14 = new javax.swing.JLabel();
        posicao15 = new javax.swing.JLabel();
        posicao16 = new javax.swing.JLabel();
        posicao17 = new javax.swing.JLabel();
        posicao18 = new javax.swing.JLabel();
        posicao19 = new javax.swing.JLabel();
        posicao20 = new javax.swing.JLabel();
        posicao21 = new javax.swing.JLabel();
        posicao22 = new javax.swing.JLabel(); 
        posicao23 = new javax.swing.JLabel();
        posicao24 = new javax.swing.JLabel();
        dadoClick = new javax.swing.JLabel();
        suaCarta = new javax.swing.JLabel();
        cartaList = new javax.swing.JLabel();
        coletados = new javax.swing.JLabel();
        coletadosList = new javax.swing.JLabel();
        
        jMenuBar1 = new javax.swing.JMenuBar();
        jMenu3 = new javax.swing.JMenu();
        jMenuConectar = new javax.swing.JMenuItem();
        jMenuIniciar = new javax.swing.JMenuItem();
        jMenuDesconectar = new javax.swing.JMenuItem();
        
        jMenuItem1.setText("jMenuItem1");

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        // AbsoluteConstraints take x, y, width and height, and -1 means the component's preferred
        // size.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        panelPrincipal.setBackground(new java.awt.Color(204, 204, 204));
        panelPrincipal.setEnabled(false);
        panelPrincipal.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        
        labelPosicao[1] = posicao1;
        
        panelPrincipal.add(labelPrincipal,new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, 620));
        
        posicao1.setBackground(new java.awt.Color(204, 0, 0));        
        labelPosicao[1] = posicao1;
        // Square 1 sits at the top. The squares then run clockwise down the right side to 12 and
        // 13 at the bottom, and back up the left side to 24, beside 1. This matches the player
        // logic wrapping a move past 24 back to the start.
        panelPrincipal.add(posicao1, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 30, 60, 60));
        
        labelPosicao[2] = posicao2;
        panelPrincipal.add(posicao2, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 40, 50, 60));

        labelPosicao[3] = posicao3;
        panelPrincipal.add(posicao3, new org.netbeans.lib.awtextra.AbsoluteConstraints(554, 80, 60, 50));

        labelPosicao[4] = posicao4;
        panelPrincipal.add(posicao4, new org.netbeans.lib.awtextra.AbsoluteConstraints(594, 120, 60, 60));

        labelPosicao[5] = posicao5;
        panelPrincipal.add(posicao5, new org.netbeans.lib.awtextra.AbsoluteConstraints(624, 190, 60, 50));

        labelPosicao[6] = posicao6;
        panelPrincipal.add(posicao6, new org.netbeans.lib.awtextra.AbsoluteConstraints(644, 250, 50, 50));

        labelPosicao[7] = posicao7;
        panelPrincipal.add(posicao7, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 310, 50, 50));

        labelPosicao[8] = posicao8;
        panelPrincipal.add(posicao8, new org.netbeans.lib.awtextra.AbsoluteConstraints(630, 370, 60, 60));

        labelPosicao[9] = posicao9;        
        panelPrincipal.add(posicao9, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 430, 50, 50));

        labelPosicao[10] = posicao10;
        panelPrincipal.add(posicao10, new org.netbeans.lib.awtextra.AbsoluteConstraints(550, 474, 60, 60));

        labelPosicao[11] = posicao11;
        panelPrincipal.add(posicao11, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 500, 60, 60));

        labelPosicao[12] = posicao12;
        panelPrincipal.add(posicao12, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 520, 50, 50));

        labelPosicao[13] = posicao13;
        panelPrincipal.add(posicao13, new org.netbeans.lib.awtextra.AbsoluteConstraints(374, 520, 50, 50));

        labelPosicao[14] = posicao14;
        panelPrincipal.add(posicao14, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 500, 50, 50));

        labelPosicao[15] = posicao15;
        panelPrincipal.add(posicao15, new org.netbeans.lib.awtextra.AbsoluteConstraints(244, 470, 50, 50));

        labelPosicao[16] = posicao16;
        panelPrincipal.add(posicao16, new org.netbeans.lib.awtextra.AbsoluteConstraints(204, 430, 50, 50));

        labelPosicao[17] = posicao17;
        panelPrincipal.add(posicao17, new org.netbeans.lib.awtextra.AbsoluteConstraints(174, 370, 50, 50));

        labelPosicao[18] = posicao18;
        panelPrincipal.add(posicao18, new org.netbeans.lib.awtextra.AbsoluteConstraints(154, 310, 50, 50));

        labelPosicao[19] = posicao19;
        panelPrincipal.add(posicao19, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 250, 50, 50));

        labelPosicao[20] = posicao20;
        panelPrincipal.add(posicao20, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 180, 60, 50));

        labelPosicao[21] = posicao21;
        panelPrincipal.add(posicao21, new org.netbeans.lib.awtextra.AbsoluteConstraints(204, 130, 60, 50));

        labelPosicao[22] = posicao22;
        panelPrincipal.add(posicao22, new org.netbeans.lib.awtextra.AbsoluteConstraints(244, 80, 60, 50));

        labelPosicao[23] = posicao23;
        panelPrincipal.add(posicao23, new org.netbeans.lib.awtextra.AbsoluteConstraints(304, 50, 50, 50));

        labelPosicao[24] = posicao24;
        panelPrincipal.add(posicao24, new org.netbeans.lib.awtextra.AbsoluteConstraints(364, 40, 60, 50));

        // The die starts disabled and is enabled in iniciarPartida. Turn order is enforced
        // separately by AtorJogador.enviarJogada, which refuses a roll outside this player's turn.
        dadoClick.setEnabled(false);
        dadoClick.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                dadoClickMouseClicked(evt);
            }
        });
        panelPrincipal.add(dadoClick, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 30, 90, 80));

        suaCarta.setText("Sua carta:");
        panelPrincipal.add(suaCarta, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 520, 120, 20));

        // cartaList receives the ingredient names of this player's card when a match starts.
        panelPrincipal.add(cartaList, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 540, 310, 20));

        coletados.setText("Coletados:");
        panelPrincipal.add(coletados, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 570, -1, -1));

        // coletadosList is rewritten after each of this player's moves with the ingredients
        // collected so far.
        panelPrincipal.add(coletadosList, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 590, 330, 20));

        getContentPane().add(panelPrincipal, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

        jMenu3.setText("Opções");
        jMenu3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenu3ActionPerformed(evt);
            }
        });

        jMenuConectar.setText("Conectar");
        jMenuConectar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuConectarActionPerformed(evt);
            }
        });
        jMenu3.add(jMenuConectar);

        jMenuIniciar.setText("Iniciar");
        // Iniciar and Desconectar start disabled; conectarServidor enables them only after a
        // successful connection.
        jMenuIniciar.setEnabled(false);
        jMenuIniciar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuIniciarActionPerformed(evt);
            }
        });
        jMenu3.add(jMenuIniciar);

        jMenuDesconectar.setText("Desconectar");
        jMenuDesconectar.setEnabled(false);
        jMenuDesconectar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuDesconectarActionPerformed(evt);
            }
        });
        jMenu3.add(jMenuDesconectar);

        jMenuBar1.add(jMenu3);

        setJMenuBar(jMenuBar1);

        pack();
    }

    private void jMenuConectarActionPerformed(java.awt.event.ActionEvent evt) {                                              
        conectarServidor(); 
    }                                             

    private void jMenuIniciarActionPerformed(java.awt.event.ActionEvent evt) {                                             
        iniciarPartida();
    }                                            

    private void jMenu3ActionPerformed(java.awt.event.ActionEvent evt) {                                       
    }                                      

    private void jMenuDesconectarActionPerformed(java.awt.event.ActionEvent evt) {                                                 
        desconectarServidor(); 
    }                                                

    private void dadoClickMouseClicked(java.awt.event.MouseEvent evt) {                                       
      
        // Math.random() is in [0, 1), so multiplying by 6 and truncating gives 0 to 5, and adding
        // 1 gives 1 to 6. For example, 0.99 gives 5.94, truncated to 5, so the roll is 6.
        int numDado = (int) (Math.random() * 6) + 1;
        atorJogador.enviarJogada(numDado);
    }                                      

    public String obterIdJogador() {   
        // Returns null if the dialog is cancelled; AtorJogador stores whatever is returned as the
        // player id.
        return JOptionPane.showInputDialog(this, "Insira o nome do jogador");
    }

    public void informarVencedor() {  
        JOptionPane.showMessageDialog(rootPane, "Você venceu o jogo. Parabéns!");
    }
    
    public void informarPerdedor(){
        JOptionPane.showMessageDialog(rootPane, "Você perdeu o jogo. :(");
    }
    
    /**
     * Modal: each call blocks until the message is dismissed. One of this player's moves can
     * therefore show several dialogs in a row: the roll, then the board's move text.
     */
    public void informaJogada(String mensagem){
        JOptionPane.showMessageDialog(rootPane, mensagem);
    }
   
    public String obterIdServidor() {
        // Offers localhost as the default. The returned text is passed to AtorNetGames as the
        // server to connect to.
        return JOptionPane.showInputDialog(this, "Insira o endereço do servidor", "localhost");
    }

    /**
     * Menus change only when the connection succeeds; after a failure, Conectar stays enabled for
     * another attempt.
     */
    private void conectarServidor() {
        boolean conectou = atorJogador.conectar();

        if (conectou) {
            jMenuDesconectar.setEnabled(true);
            jMenuIniciar.setEnabled(true);
            jMenuConectar.setEnabled(false);
        }
    }

    /**
     * After the call returns, the menus go back to the not-connected state, with only Conectar
     * enabled.
     */
    private void desconectarServidor() {
        atorJogador.desconectar();
        jMenuIniciar.setEnabled(false);
        jMenuConectar.setEnabled(true);
        jMenuDesconectar.setEnabled(false);
    }

    /**
     * Keeps Iniciar and Desconectar enabled, disables Conectar, and enables the die for the match.
     */
    private void iniciarPartida() {
        atorJogador.iniciarPartida();
        jMenuIniciar.setEnabled(true);
        jMenuConectar.setEnabled(false);
        jMenuDesconectar.setEnabled(true);
        dadoClick.setEnabled(true);
    }
    
    /**
     * Exposed so AtorJogador can write the card list at the start of a match.
     */
    public JLabel getCartaList() {
        return cartaList;
    }

    public void setCartaList(JLabel cartaList) {
        this.cartaList = cartaList;
    }

    /**
     * Exposed so AtorJogador can refresh the collected list after each own move.
     */
    public JLabel getColetadosList() {
        return coletadosList;
    }

    public void setColetadosList(JLabel coletadosList) {
        this.coletadosList = coletadosList;
    }

    /**
     * Called from AtorJogador.conectar on success, before conectarServidor switches the menus.
     */
    void informaConectou() {
        JOptionPane.showMessageDialog(rootPane, "Você está conectado");
    }

    /**
     * Components built in initComponents; posicao1 to posicao24 are also reachable by square
     * number through labelPosicao.
     */
    private javax.swing.JLabel labelPrincipal;
    private javax.swing.JLabel posicao1;
    private javax.swing.JLabel posicao10;
    private javax.swing.JLabel posicao11;
    private javax.swing.JLabel posicao12;
    private javax.swing.JLabel posicao13;
    private javax.swing.JLabel posicao14;
    private javax.swing.JLabel posicao15;
    private javax.swing.JLabel posicao16;
    private javax.swing.JLabel posicao17;
    private javax.swing.JLabel posicao18;
    private javax.swing.JLabel posicao19;
    private javax.swing.JLabel posicao2;
    private javax.swing.JLabel posicao20;
    private javax.swing.JLabel posicao21;
    private javax.swing.JLabel posicao22;
    private javax.swing.JLabel posicao3;
    private javax.swing.JLabel posicao4;
    private javax.swing.JLabel posicao5;
    private javax.swing.JLabel posicao6;
    private javax.swing.JLabel posicao7;
    private javax.swing.JLabel posicao8;
    private javax.swing.JLabel posicao9;
    private javax.swing.JLabel posicao23;
    private javax.swing.JLabel posicao24;    
    private javax.swing.JLabel suaCarta;
    private javax.swing.JLabel cartaList;
    private javax.swing.JLabel coletados;
    private javax.swing.JLabel coletadosList;
    private javax.swing.JLabel dadoClick;
    private javax.swing.JMenu jMenu3;
    private javax.swing.JMenuBar jMenuBar1;
    private javax.swing.JMenuItem jMenuConectar;
    private javax.swing.JMenuItem jMenuDesconectar;
    private javax.swing.JMenuItem jMenuIniciar;
    private javax.swing.JMenuItem jMenuItem1;
}
